// Stand-in for the maker's message service (com.midanor.epsilon), which can't be had: hands out
// the delivery service. Sending into the in-memory outbox is immediate, so both modes record the
// message before returning.
package com.midanor.epsilon.mc.factory;

import com.midanor.epsilon.mc.service.DeliverService;

public class SenderFactory {

    public enum SENDER_E {
        SYNC, ASYNC
    }

    private final DeliverService deliverService;

    public SenderFactory(DeliverService deliverService) {
        this.deliverService = deliverService;
    }

    public DeliverService deliver(SENDER_E mode) {
        if (mode == null) {
            throw new IllegalArgumentException("sender mode is required");
        }
        return deliverService;
    }
}
