/*
 * getPrivateNumberStatus takes only a token and returns void; a PrivateNumberStatusResponse and a
 * String come back through displayPrivateNumberData.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.PrivateNumberStatusResponse;

public interface PrivateNumberStatusPresenterContractor {

    interface View {

        void displayPrivateNumberData(PrivateNumberStatusResponse data, String success);

    }

    interface Presenter {

        void getPrivateNumberStatus(String token);
    }
}
