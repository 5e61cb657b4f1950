package com.calsadex.Temp_Number.Temp_Number.listener;

import com.calsadex.Temp_Number.Temp_Number.model.NumberListResponse;

/**
 * SubmitTicketDialog calls callback() after its confirm button closes the dialog, while
 * callBackData instead passes a NumberListResponse.
 */
public interface RefreshListener {
    public void callback();
    public void callBackData(NumberListResponse data);
}
