/*
 * configBookTags takes a raw List, so its element type is unchecked and implementations cast the
 * elements themselves.
 */
package com.teltavik.manga.page.author.contract;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface AddTagViewContract extends ErrorViewHost<AddTagPresenterContract> {
    /**
     * Receives the book tags as the server returns them.
     */
    void configBookTags(List tags);
}
