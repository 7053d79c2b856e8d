// Stand-in for com.zendesk.service.ZendeskCallback of the Zendesk SDK core (not served here): the result callback.
package com.zendesk.service;

/**
 * The SDK's ZendeskCallback also declares an abstract onError(ErrorResponse); this stub has only
 * onSuccess.
 */
public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);
}
