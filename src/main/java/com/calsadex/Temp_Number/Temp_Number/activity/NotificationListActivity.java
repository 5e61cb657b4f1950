/*
 * Lists the user's notifications and shows one at a time in an inline detail panel. Each server
 * call goes through NotificationPresenter with the token stored in preferences, and this activity
 * receives the results through the display methods of the presenter's view contract. The
 * delete-all, mark-all and single-mark responses each answer by fetching the list again.
 * isFirstView records whether the list or the detail panel is showing, and both the back icon and
 * system back use it to decide whether to leave or to return to the list.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.adapter.NotificationAdapter;
import com.calsadex.Temp_Number.Temp_Number.contractor.NotificationPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.NotificationDeleteDialog;
import com.calsadex.Temp_Number.Temp_Number.listener.NotificationDeleteListener;
import com.calsadex.Temp_Number.Temp_Number.listener.NotificationListener;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.NotificationRequest;
import com.calsadex.Temp_Number.Temp_Number.model.NotificationResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.NotificationPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class NotificationListActivity extends AppCompatActivity implements NotificationPresenterContractor.View, NotificationListener, NotificationDeleteListener {
    public LinearLayout detailsView;


    /**
     * True while the list is showing, and false while detailsView displays a single notification.
     */
    public boolean isFirstView = true;

    public SharedPreferences sharedpreferences;
    public NotificationPresenter notificationPresenter;

    public TextView clearTxt, markAllTxt, titleTxt, timeTxt, subTxt;

    public LoadingHelper loadingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        Objects.requireNonNull(getSupportActionBar()).hide();


        loadingHelper = new LoadingHelper(this);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);
        ImageView backBtn = findViewById(R.id.backBtn);
        titleTxt = findViewById(R.id.titleTxt);
        timeTxt = findViewById(R.id.timeTxt);
        subTxt = findViewById(R.id.subTxt);
        detailsView = findViewById(R.id.detailsView);


        // A vertical gradient over the first 20 pixels of the title text; CLAMP repeats the end
        // colour beyond that, so lower lines are drawn in the second colour.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, 20,
                new int[]{Color.parseColor("#FD342F"), Color.parseColor("#FF4B19")},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        titleTxt.getPaint().setShader(linearGradient);

        // This handler reads sharedpreferences and notificationPresenter only when clicked, so it
        // works even though both are assigned just below.
        backBtn.setOnClickListener(v -> {
            if (isFirstView) {
                onBackPressed();
            } else {
                isFirstView = true;
                detailsView.setVisibility(View.GONE);
                loadingHelper.show();
                notificationPresenter.getAllNotifications(sharedpreferences.getString("token", ""));
            }
        });

        sharedpreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        notificationPresenter = new NotificationPresenter(this);
        notificationPresenter.getAllNotifications(sharedpreferences.getString("token", ""));
        // The indicator is shown after the request is sent and hidden again at the start of
        // displayAllNotifications.
        loadingHelper.show();

        clearTxt = findViewById(R.id.clearTxt);
        clearTxt.setOnClickListener(v -> {

            // setCancelable(false) stops back presses and outside taps from closing the dialog;
            // this activity is passed in as the listener whose callbackNotificationDeleteListener
            // starts the deletion.
            DialogFragment dialogFragment = new NotificationDeleteDialog(this);
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "message Dialog");


        });
        markAllTxt = findViewById(R.id.markAllTxt);
        markAllTxt.setOnClickListener(v -> {
            // The indicator shown here is dismissed only when the refreshed list arrives, after
            // displayMarkAll fetches it again.
            loadingHelper.show();
            notificationPresenter.markAllAsRead(sharedpreferences.getString("token", ""));
        });

    }

    /**
     * In list mode this returns to MainActivity: CLEAR_TOP with SINGLE_TOP reuses an existing
     * MainActivity and removes the screens above it instead of stacking a new copy, and finish
     * closes this screen. In detail mode it hides the panel and reloads the list instead of
     * leaving.
     */
    @Override
    public void onBackPressed() {
        if (isFirstView) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            isFirstView = true;
            detailsView.setVisibility(View.GONE);
            loadingHelper.show();
            notificationPresenter.getAllNotifications(sharedpreferences.getString("token", ""));
    }
    }
    @Override
    public void displayAllNotifications(NotificationResponse notificationResponseModel) {
        // Dismissed first so the indicator also goes away when the response is null; in that case
        // the rest of the screen is left unchanged.
        loadingHelper.dismiss();
        RecyclerView notificationRecycleView = findViewById(R.id.notification_recycle_view);
        if (notificationResponseModel != null) {
            TextView emptyMsg = findViewById(R.id.emptyMsg);
            if (notificationResponseModel.notifications != null && notificationResponseModel.notifications.size() > 0) {
                emptyMsg.setVisibility(View.GONE);
                notificationRecycleView.setHasFixedSize(true);
                LinearLayoutManager function = new LinearLayoutManager(this);
                function.setOrientation(RecyclerView.VERTICAL);
                notificationRecycleView.setLayoutManager(function);
                // A new adapter is built from each response, so every refresh rebinds the whole
                // list; this activity fills both trailing arguments, including the
                // NotificationListener role whose callback opens a detail.
                NotificationAdapter notificationAdapter = new NotificationAdapter(notificationResponseModel.notifications, this, this);
                notificationRecycleView.setAdapter(notificationAdapter);
                // Mark-all is offered only when the server reports unread items; for example, an
                // unreadCount of 3 shows it and 0 hides it.
                if(notificationResponseModel.unreadCount >0)
                    markAllTxt.setVisibility(View.VISIBLE);
                else
                    markAllTxt.setVisibility(View.GONE);
            } else {
                // An empty or missing list hides the list and both action links and shows the
                // empty message instead.
                emptyMsg.setVisibility(View.VISIBLE);
                markAllTxt.setVisibility(View.GONE);
                clearTxt.setVisibility(View.GONE);
                notificationRecycleView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Ignores the response contents and fetches the list again, so displayAllNotifications redraws
     * the list and dismisses the indicator.
     */
    @Override
    public void displayDeleteAll(CommonResponse commonResponse) {
        notificationPresenter.getAllNotifications(sharedpreferences.getString("token", ""));
    }

    @Override
    public void displayMarkAll(CommonResponse commonResponse) {
        notificationPresenter.getAllNotifications(sharedpreferences.getString("token", ""));
    }

    @Override
    public void displayMark(CommonResponse commonResponse) {
        notificationPresenter.getAllNotifications(sharedpreferences.getString("token", ""));
    }

    @Override
    public void callback(NotificationResponse.Notifications notification) {
        if (!notification.is_read) {
            notificationPresenter.markAsRead(sharedpreferences.getString("token", ""), new NotificationRequest(notification.id));
        }
        isFirstView = false;
        titleTxt.setText(notification.title);
        timeTxt.setText(parseDateToddMMyyyy(notification.created_at));
        subTxt.setText(notification.message);
        detailsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void callbackNotificationDeleteListener() {
        loadingHelper.show();
        notificationPresenter.deleteAllNotifications(sharedpreferences.getString("token", ""));
    }

    /**
     * Converts a UTC timestamp with a fractional second and a trailing Z into a local-time string
     * of weekday, day, full month name and 12-hour time in the default locale; it returns null
     * when parsing fails.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'";
        String outputPattern = "EEE, dd MMMM h:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date date = null;
        String str = null;

        try {
            // The regex keeps only the first three fraction digits, because SimpleDateFormat reads
            // S as milliseconds: a fraction of 123456 would otherwise add 123456 ms, about two
            // minutes, while trimmed to 123 it adds 123 ms. Inputs with three or fewer digits pass
            // through unchanged.
            date = inputFormat.parse(time.replaceFirst("(\\.\\d{3})\\d+", "$1"));
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

}
