package com.midanor.dop.dealer.geely;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class ApplicationStartTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    public void startedApplicationAnswersHttp() {
        ResponseEntity<String> answer = rest.getForEntity("/", String.class);
        assertTrue(answer.getStatusCodeValue() > 0);
    }
}
