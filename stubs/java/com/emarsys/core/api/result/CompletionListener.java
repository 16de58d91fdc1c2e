// Stand-in for the Emarsys SDK completion callback; errorCause is null on success.
package com.emarsys.core.api.result;

public interface CompletionListener {
    void onCompleted(Throwable errorCause);
}
