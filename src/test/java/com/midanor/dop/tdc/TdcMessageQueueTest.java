/*
 * Checks the backlog and message-center services against the broker bean: each test calls one
 * service method, then reads back what the broker accepted. onlyMessage checks that exactly one
 * message was accepted on the configured backlog topic with the expected tag, and parses its UTF-8
 * body as JSON so tests can compare fields by name. The broker's accepted list lives as long as
 * the shared context, so emptyBroker clears it before each test, and tests that send twice clear
 * it in between. The refusal tests check the failed result and that nothing was accepted.
 */
package com.midanor.dop.tdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.rocketmq.common.message.Message;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.midanor.commons.common.request.Response;
import com.midanor.commons.notify.message.factory.Factory;
import com.midanor.dop.dealer.geely.web.WebTestSupport;
import com.midanor.dop.tdc.dto.ItemDetailDto;
import com.midanor.dop.tdc.dto.MessageDetailDto;
import com.midanor.dop.tdc.enums.HandleType;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.service.BacklogOnsAssortedService;
import com.midanor.dop.tdc.service.MessageCenterOnsAssortedService;
import com.midanor.dop.tdc.util.TdcMobilePush;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * The tdc client as the application gets it: each call must put one message with the right topic,
 * tag and JSON body on the (in-memory) broker, or none when the call's own checks refuse it.
 */
public class TdcMessageQueueTest extends WebTestSupport {

    /**
     * Used only to read message bodies back, so field names are as the service wrote them.
     */
    private final ObjectMapper json = new ObjectMapper();

    @Autowired
    private BacklogOnsAssortedService backlogs;

    @Autowired
    private MessageCenterOnsAssortedService messages;

    // Not called: its pushes would go to Aliyun's cloud service. Injecting it checks that its client
    // is built at start without network.
    @Autowired
    private TdcMobilePush mobilePush;

    @Autowired
    private Factory broker;

    /**
     * Every tag checked here, createMessage from the message-center service included, is expected
     * on this one backlog topic.
     */
    @Value("${ali-ons.backlog-mq-properties.topic-id}")
    private String topic;

    @Before
    public void emptyBroker() {
        // Without this, a message left by an earlier test would make the size check in onlyMessage
        // fail.
        broker.clearAcceptedMessages();
    }

    /**
     * A call that sent no message or two fails here, before any field is compared.
     */
    private JsonNode onlyMessage(String tag) throws Exception {
        List<Message> sent = broker.acceptedMessages();
        assertEquals(1, sent.size());
        assertEquals(topic, sent.get(0).getTopic());
        assertEquals(tag, sent.get(0).getTags());
        // Decoding as UTF-8 lets Chinese titles such as 待审核 compare equal to the literals.
        return json.readTree(new String(sent.get(0).getBody(), StandardCharsets.UTF_8));
    }

    @Test
    public void publishBacklogSendsTheItemWithItsNewId() throws Exception {
        // Two handler ids with MULTIPLE; the body must carry both, so the size check below expects
        // 2.
        ItemDetailDto item = ItemDetailDto.createBacklogWithHandleUserList(new Date(), null, "S-1", "待审核",
                "dop-netdev", null, "http://host/audit", Arrays.asList(7L, 8L), HandleType.MULTIPLE);
        Response<String> resp = backlogs.publishBacklog(item);

        assertTrue(resp.isSuccess());
        JsonNode body = onlyMessage("publishBacklog");
        // The id the service gives the backlog is returned as data and must match the id in the
        // body.
        assertEquals(resp.getData(), body.get("id").asText());
        assertEquals("待审核", body.get("title").asText());
        assertEquals("http://host/audit", body.get("callbackUrl").asText());
        assertEquals("MULTIPLE", body.get("handleType").asText());
        assertEquals(2, body.get("handleUserIdList").size());
    }

    @Test
    public void finishAndRemoveSendBacklogIdAndUser() throws Exception {
        // The call's data is the backlog id it was given.
        assertEquals("b-1", backlogs.finishBacklog("b-1", 9L).getData());
        JsonNode finish = onlyMessage("finishBacklog");
        assertEquals("b-1", finish.get("backlogId").asText());
        assertEquals(9L, finish.get("userId").asLong());

        // Cleared so that onlyMessage sees only the remove message.
        broker.clearAcceptedMessages();
        assertEquals("b-2", backlogs.removeBacklog("b-2", 9L).getData());
        assertEquals("b-2", onlyMessage("removeBacklog").get("backlogId").asText());
    }

    @Test
    public void finishAndRemoveByAppSerial() throws Exception {
        assertEquals("S-1", backlogs.finishBacklogByAppSerial("dop-netdev", "S-1", "rw", 3L).getData());
        JsonNode finish = onlyMessage("finishBacklogByAppSerial");
        assertEquals("dop-netdev", finish.get("app").asText());
        assertEquals("S-1", finish.get("serialNumber").asText());
        assertEquals("rw", finish.get("serialType").asText());
        assertEquals(3L, finish.get("userId").asLong());

        broker.clearAcceptedMessages();
        // Null serial type and user id are still sent; only the serial number is checked.
        assertEquals("S-2", backlogs.removeBacklogByAppSerial("dop-netdev", "S-2", null, null).getData());
        assertEquals("S-2", onlyMessage("removeBacklogByAppSerial").get("serialNumber").asText());
    }

    @Test
    public void bySerialWithoutAppIsRefusedAndSendsNothing() {
        // An empty app makes the call fail with "error param." and send nothing.
        Response<String> resp = backlogs.finishBacklogByAppSerial("", "S-1", null, 3L);
        assertFalse(resp.isSuccess());
        assertEquals("error param.", resp.getError());
        assertTrue(broker.acceptedMessages().isEmpty());
    }

    @Test
    public void registerApp() throws Exception {
        // Three parallel tag arrays of one entry each; the type goes into the body by enum name.
        assertTrue(backlogs.registerApp("dop-netdev", "netdev", "http://host", BacklogOnsAssortedService.TYPE.MODULE,
                new String[]{"shop"}, new String[]{"门店"}, new String[]{"http://host/shop"}));
        JsonNode body = onlyMessage("appRegister");
        assertEquals("dop-netdev", body.get("app").asText());
        assertEquals("MODULE", body.get("type").asText());
        assertEquals("门店", body.get("tagNames").get(0).asText());
    }

    @Test
    public void registerAppWithUnequalTagsIsRefusedAndSendsNothing() {
        // Two tag keys with null names and URLs make the arrays unequal, so the call returns
        // false.
        assertFalse(backlogs.registerApp("dop-netdev", "netdev", "", BacklogOnsAssortedService.TYPE.MODULE,
                new String[]{"a", "b"}, null, null));
        assertTrue(broker.acceptedMessages().isEmpty());
    }

    @Test
    public void createMessage() throws Exception {
        MessageDetailDto message = new MessageDetailDto();
        message.setCreatorId(9L);
        message.setCreatorName("netdev");
        message.setLevel(LevelType.NORMAL);
        message.setTitle("入网通知");
        message.setContent("已通过");
        message.setApp("dop-netdev");
        message.setReceiveUserIdList(Arrays.asList(11L, 12L));
        // No callback URL is set on this message.
        Response<String> resp = messages.createMessage(message);

        assertTrue(resp.isSuccess());
        JsonNode body = onlyMessage("createMessage");
        assertEquals(resp.getData(), body.get("id").asText());
        assertEquals("入网通知", body.get("title").asText());
        assertEquals("NORMAL", body.get("level").asText());
        assertEquals(12L, body.get("receiveUserIdList").get(1).asLong());
        // The key must be present, since get would otherwise return null and throw, and it must
        // hold no text, as a JSON null does.
        assertNull(body.get("callbackUrl").textValue());
    }
}
