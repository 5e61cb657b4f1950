/*
 * Pairs one presenter request with one view callback: getPaidMessages sends a MessageRequest and a
 * token and returns void, so results can only come back through displayPaidMsgData.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.MessageRequest;
import com.calsadex.Temp_Number.Temp_Number.model.MyMessagesResponse;

public interface PaidMessagesPresenterContractor {

    interface View {

        void displayPaidMsgData(MyMessagesResponse data, String success);

    }

    interface Presenter {

        void getPaidMessages(MessageRequest phone, String token);
    }
}
