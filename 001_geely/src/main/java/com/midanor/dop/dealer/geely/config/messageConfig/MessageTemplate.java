package com.midanor.dop.dealer.geely.config.messageConfig;

/**
 * One message template of MessageConfig. id is what a user task names in its messageTemplateId
 * field (matched ignoring case); context is the text, with $name$ placeholders such as
 * $company_name$ and $province_city_county$ that the sender fills.
 */
public class MessageTemplate {

    private String id;
    private String title;
    private String context;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
