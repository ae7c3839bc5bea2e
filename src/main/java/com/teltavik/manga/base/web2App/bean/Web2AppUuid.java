/*
 * Wraps a list of id strings as the single field of a request body.
 */
package com.teltavik.manga.base.web2App.bean;

import java.util.List;

/**
 * Request body that asks for the landing-page data matching the encrypted device ids.
 */
public class Web2AppUuid {

    private List<String> uuids;

    public Web2AppUuid(List<String> uuids) {
        this.uuids = uuids;
    }
}
