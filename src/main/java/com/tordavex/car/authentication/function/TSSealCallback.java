/*
 * Receives an identity check's outcome: a filled ModelIDCard, a cancellation payload as a JSON
 * string, or an error message.
 */
package com.tordavex.car.authentication.function;

import com.tordavex.car.authentication.model.ModelIDCard;

public interface TSSealCallback {

    void onSuccess(ModelIDCard authResult);

    void onCancel(String json);

    void onError(String msg);

}
