/*
 * Read-only pair of a client id and a signing URL; nothing in this class assigns either field.
 */
package com.teltavik.manga.page.newauthor.bean;

/**
 * 合同签署
 */

public class ContractUrl {

    private String clientId;
    private String signUrl;

    public String getClientId() {
        return clientId;
    }

    public String getSignUrl() {
        return signUrl;
    }
}
