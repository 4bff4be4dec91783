// Stand-in for the maker's message service (com.midanor.epsilon), which can't be had: a message
// template as the seed in stubs' resources (epsilon/templates.json) holds it.
package com.midanor.epsilon.mc.module;

import java.io.Serializable;

public class Template implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Channel { MAIL, SMS }

    private String identifier;
    private Channel channel;
    private String templateTitle;
    /** Text with ${key} placeholders; HTML for mail templates. */
    private String content;

    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public Channel getChannel() { return channel; }
    public void setChannel(Channel channel) { this.channel = channel; }
    public String getTemplateTitle() { return templateTitle; }
    public void setTemplateTitle(String templateTitle) { this.templateTitle = templateTitle; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    public Template copy() {
        Template t = new Template();
        t.identifier = identifier;
        t.channel = channel;
        t.templateTitle = templateTitle;
        t.content = content;
        return t;
    }
}
