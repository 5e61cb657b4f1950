/*
 * getSliders takes a token and returns void; a SliderResponse and a String come back through
 * displaySliderData.
 */
package com.calsadex.Temp_Number.Temp_Number.contractor;

import com.calsadex.Temp_Number.Temp_Number.model.SliderResponse;

public interface SliderPresenterContractor {

    interface View {

        void displaySliderData(SliderResponse data, String success);
    }

    interface Presenter {

        void getSliders(String token);
    }
}
