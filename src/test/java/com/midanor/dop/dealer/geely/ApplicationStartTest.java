/*
 * Smoke test that the application started by WebTestSupport answers an HTTP GET on the root path.
 */
package com.midanor.dop.dealer.geely;

import static org.junit.Assert.assertTrue;

import com.midanor.dop.dealer.geely.web.WebTestSupport;

import org.junit.Test;
import org.springframework.http.ResponseEntity;

public class ApplicationStartTest extends WebTestSupport {

    @Test
    public void startedApplicationAnswersHttp() {
        ResponseEntity<String> answer = rest.getForEntity("/", String.class);
        // Any status code above 0 passes, so this checks only that something answered, not what it
        // answered.
        assertTrue(answer.getStatusCodeValue() > 0);
    }
}
