/*
 * Holds one outgoing mail as plain values with no checks. The four-argument constructor sets every
 * field, and getToes returns the very list passed in, so a caller that later changes that list
 * changes this mail's recipients.
 */
package com.midanor.dop.dealer.geely.model;

import java.util.List;

/**
 * One mail to send: subject, a tag naming the module it comes from, the HTML content and the
 * recipients' addresses.
 */
public class Mail {

    private String subject;
    private String tag;
    private String content;
    /**
     * Holds one entry per recipient address; nothing here removes duplicates or rejects an empty
     * or null list.
     */
    private List<String> toes;

    public Mail() {
    }

    public Mail(String subject, String tag, String content, List<String> toes) {
        this.subject = subject;
        this.tag = tag;
        this.content = content;
        this.toes = toes;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getToes() {
        return toes;
    }

    public void setToes(List<String> toes) {
        this.toes = toes;
    }
}
