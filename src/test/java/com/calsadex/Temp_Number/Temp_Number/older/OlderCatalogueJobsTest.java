/*
 * Walks the older catalogue under Robolectric: country list, then a country's numbers, then a
 * number's messages. Clicks only record the next Intent on the application shadow, so each later
 * screen is built by hand from that Intent, and the steps must run in this order. An SMS reaches
 * the shown number through TestBackend before its row is clicked, so the messages screen has a row
 * to show. firstRow waits for each list to bind row 0 before reading it.
 */
package com.calsadex.Temp_Number.Temp_Number.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.calsadex.Temp_Number.Temp_Number.CatagoryList;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.SecondActivity;
import com.calsadex.Temp_Number.Temp_Number.TestBackend;
import com.calsadex.Temp_Number.Temp_Number.ThirdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older catalogue: countries, then a country's numbers, then a number's messages. */
@RunWith(RobolectricTestRunner.class)
public class OlderCatalogueJobsTest {

    @Test
    public void countryOpensItsNumbersAndANumberItsMessages() {
        // Called only for its effect, before the first screen is built; its return value is not
        // used here.
        TestBackend.get();
        Application app = ApplicationProvider.getApplicationContext();

        CatagoryList countries = Robolectric.buildActivity(CatagoryList.class).setup().get();
        RecyclerView.ViewHolder country = firstRow(countries.findViewById(R.id.customRecyclerView));
        assertEquals("United States", ((TextView) country.itemView.findViewById(R.id.title)).getText().toString());
        country.itemView.performClick();
        Intent toNumbers = shadowOf(app).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), toNumbers.getComponent().getClassName());

        SecondActivity numbers = Robolectric.buildActivity(SecondActivity.class, toNumbers).setup().get();
        RecyclerView.ViewHolder number = firstRow(numbers.findViewById(R.id.customRecyclerViewNew));
        String shown = ((TextView) number.itemView.findViewById(R.id.name)).getText().toString();
        // The number is read from the screen, not fixed, so only the +1 prefix of the United
        // States row is checked, with the shown text as the failure message.
        assertTrue(shown, shown.startsWith("+1"));
        // Delivered before the click so that ThirdActivity's first load already holds the message.
        TestBackend.get().receiveSms(shown, "OlderJob", "Your older code is 424242");
        number.itemView.performClick();
        Intent toMessages = shadowOf(app).getNextStartedActivity();
        assertEquals(ThirdActivity.class.getName(), toMessages.getComponent().getClassName());

        ThirdActivity messages = Robolectric.buildActivity(ThirdActivity.class, toMessages).setup().get();
        // The messages screen shows the number it was sent, so the Intent carried it through.
        assertEquals(shown, ((TextView) messages.findViewById(R.id.thirdNumber)).getText().toString());
        RecyclerView.ViewHolder message = firstRow(messages.findViewById(R.id.customRecyclerViewLast));
        assertEquals("OlderJob", ((TextView) message.itemView.findViewById(R.id.nameLast)).getText().toString());
        assertEquals("Your older code is 424242",
                ((TextView) message.itemView.findViewById(R.id.descLast)).getText().toString());
    }

    /**
     * Row 0 has a holder only after the adapter has data and the list has laid out, and both can
     * lag behind setup, so waitUntil polls before the holder is fetched and returned.
     */
    private static RecyclerView.ViewHolder firstRow(RecyclerView list) {
        TestBackend.waitUntil("the list's rows", () -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0);
    }
}
