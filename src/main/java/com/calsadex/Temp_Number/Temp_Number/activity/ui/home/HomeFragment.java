/*
 * Builds the home screen: a greeting header, an auto-advancing image slider, a notification badge
 * and a nine-tile grid that opens the app's feature screens. onCreateView reads the saved login
 * token once. Tiles and the bell that need an account show a login dialog when the token is empty,
 * and every tile opens a no-internet screen when networkCheck fails. Presenters call back into the
 * contractor methods: slider data starts a Timer that pages the ViewPager, and notification data
 * supplies the subscription product id and starts the billing flow. That flow connects a
 * BillingClient, queries subscription purchases on a worker thread, acknowledges new ones, reports
 * them through PaymentPresenter and sets MainActivity.isPremium.
 */
package com.calsadex.Temp_Number.Temp_Number.activity.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.obtetra.getusanumbers.FaqActivity;
import com.obtetra.getusanumbers.NotificationCenterActivity;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.CountryActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.FavoriteActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.FreeCoinActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.MyProductsActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.NoInternetActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.ProfileActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.SupportActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.ui.settings.SettingFragment;
import com.calsadex.Temp_Number.Temp_Number.adapter.HomeAdapter;
import com.calsadex.Temp_Number.Temp_Number.adapter.ViewPagerAdapter;
import com.calsadex.Temp_Number.Temp_Number.contractor.NotificationPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.PaymentPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.contractor.SliderPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.databinding.FragmentHomeBinding;
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.model.AccountStatusResponse;
import com.calsadex.Temp_Number.Temp_Number.model.CommonResponse;
import com.calsadex.Temp_Number.Temp_Number.model.HomeItem;
import com.calsadex.Temp_Number.Temp_Number.model.NotificationResponse;
import com.calsadex.Temp_Number.Temp_Number.model.PremiumRequest;
import com.calsadex.Temp_Number.Temp_Number.model.SliderResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.NotificationPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.PaymentPresenter;
import com.calsadex.Temp_Number.Temp_Number.presenter.SliderPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements SliderPresenterContractor.View, NotificationPresenterContractor.View, PaymentPresenterContractor.View {

    public FragmentHomeBinding binding;
    public GridView gridView;
    /**
     * Grid entries in display order; the click handler switches on the adapter position, so the
     * index of each entry here decides which screen its tile opens.
     */
    public List<HomeItem> data;
    public ViewPager mViewPager;
    public TabLayout tabLayout;
    /**
     * Index of the next slider page to show; only the timer's update runnable advances it, and it
     * wraps to 0 once it equals the image count.
     */
    public int currentPage = 0;
    /**
     * Created in displaySliderData and cancelled in onDestroyView; it is a field so a later slider
     * response can cancel the earlier schedule before starting a new one.
     */
    public Timer timer;
    public final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    public final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.
    /**
     * Unread-notification badge container, shown or hidden by displayAllNotifications.
     */
    public LinearLayout notificationCountView;
    public TextView notificationTxt;
    /**
     * Built in setupBilling once notification data arrives, used by getHistory and handlePurchase,
     * and released in onDestroy; it stays null if no notification response ever arrives.
     */
    public BillingClient billingClient;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned root view
        // itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        data = new ArrayList<>();
        Window window = requireActivity().getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for the setStatusBarColor call below to paint the bar.
        window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.main_color));
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        // false asks for light status-bar icons instead of dark ones, drawn over the main_color
        // bar.
        windowInsetsController.setAppearanceLightStatusBars(false);
        mViewPager = root.findViewById(R.id.viewPagerMain);
        tabLayout = root.findViewById(R.id.tab_layout);
        // The click switch keys on list position, not on this first constructor argument, so
        // reordering these adds changes which screen each tile opens unless the cases are
        // reordered too.
        data.add(new HomeItem(1, "Public Numbers", R.drawable.private_icon, R.color.light_green));
        data.add(new HomeItem(2, "Private Numbers", R.drawable.public_icon, R.color.blue));
        data.add(new HomeItem(4, "My Profile", R.drawable.profile_icon, R.color.orange));
        data.add(new HomeItem(5, "My Products", R.drawable.shopping_icon, R.color.purple));
        data.add(new HomeItem(3, "Free Coins Center", R.drawable.coins_icon, R.color.yellow));
        data.add(new HomeItem(6, "My Favorites", R.drawable.favorite_icon, R.color.light_blue));
        data.add(new HomeItem(7, "Support Center", R.drawable.suport_icon, R.color.dark_yellow));
        data.add(new HomeItem(8, "Settings", R.drawable.settings_icon, R.color.dark_blue));
        data.add(new HomeItem(8, "FAQ", R.drawable.faq_icon, R.color.pink));
        // Fills the greeting header from the same preferences before the grid is wired up.
        setData(root);
        HomeAdapter adapter = new HomeAdapter(requireActivity(), data);
        gridView = root.findViewById(R.id.gridview);
        gridView.setAdapter(adapter);

        SharedPreferences pref = requireActivity().getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // An absent token reads as an empty string, which the checks below treat as logged out.
        // The value is captured once here, so listeners keep using it until the view is recreated.
        String token = pref.getString("token", "");
        SliderPresenter sliderPresenter = new SliderPresenter(this);
        // The slider request is sent even with an empty token; its result arrives in
        // displaySliderData.
        sliderPresenter.getSliders(token);

        LinearLayout imageNotification = root.findViewById(R.id.notificationIcon);
        // The bell needs a login but, unlike the tiles, does not check the network first.
        imageNotification.setOnClickListener(view -> {
            if (token.isEmpty()) {
                showMessage();
            } else {
                Intent intent = new Intent(getActivity(), NotificationCenterActivity.class);
                startActivity(intent);
            }
        });

        notificationCountView = root.findViewById(R.id.notificationCountView);
        notificationTxt = root.findViewById(R.id.notificationTxt);

        // Notifications, and through them the billing setup, are only requested for a logged-in
        // user.
        if (!token.isEmpty()) {
            NotificationPresenter notificationPresenter = new NotificationPresenter(this);
            notificationPresenter.getAllNotifications(token);
        }

        // i is the tile position in data: 0 Public Numbers, 1 Private Numbers, 2 My Profile, 3 My
        // Products, 4 Free Coins Center, 5 My Favorites, 6 Support Center, 7 Settings, 8 FAQ.
        gridView.setOnItemClickListener((adapterView, view, i, l) -> {
            switch (i) {
                // Tiles 0 and 1 open the same country list without a login check; the isFree extra
                // tells it which list to show.
                case 0:
                    if (networkCheck()) {
                        Intent intent = new Intent(getActivity(), CountryActivity.class);
                        intent.putExtra("isFree", true);
                        startActivity(intent);
                        requireActivity().overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                    } else {
                        // The title passed here is shown by NoInternetActivity, so each tile
                        // supplies its own heading.
                        openErrorView("Select a Country");
                    }
                    break;
                case 1:
                    if (networkCheck()) {
                        Intent intent = new Intent(getActivity(), CountryActivity.class);
                        intent.putExtra("isFree", false);
                        startActivity(intent);
                        requireActivity().overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                    } else {
                        openErrorView("Select a Country");
                    }
                    break;
                case 2:
                    if (token.isEmpty()) {
                        showMessage();
                    } else {
                        if (networkCheck()) {
                            startActivity(new Intent(getActivity(), ProfileActivity.class));
                            requireActivity().overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                        } else {
                            openErrorView("My Profile");
                        }
                    }
                    break;
                case 3:
                    if (token.isEmpty()) {
                        showMessage();
                    } else {
                        if (networkCheck()) {
                            startActivity(new Intent(getActivity(), MyProductsActivity.class));
                            requireActivity().overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                        } else {
                            openErrorView("My Phone Numbers");
                        }
                    }
                    break;
                case 4:
                    if (token.isEmpty()) {
                        showMessage();

                    } else {
                        if (networkCheck()) {
                            startActivity(new Intent(getActivity(), FreeCoinActivity.class));
                            requireActivity().overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);

                        } else {

                            openErrorView("Coin Rewards Hub");
                        }
                    }
                    break;
                case 5:
                    if (token.isEmpty()) {
                        showMessage();
                    } else {
                        if (networkCheck()) {
                            startActivity(new Intent(getActivity(), FavoriteActivity.class));
                            requireActivity().overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                        } else {
                            openErrorView("Your favorites");
                        }
                    }
                    break;
                case 6:
                    if (token.isEmpty()) {
                        showMessage();
                    } else {
                        if (networkCheck()) {
                            startActivity(new Intent(getActivity(), SupportActivity.class));
                            requireActivity().overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                        } else {
                            openErrorView("Request Help");
                        }
                    }
                    break;
                // Settings is not a separate activity: the activity's frame_layout is swapped to
                // SettingFragment, the coordinator background turned white, and the bottom
                // navigation item R.id.profile selected.
                case 7:
                    if (token.isEmpty()) {
                        showMessage();
                    } else {
                        if (networkCheck()) {
                            View coordinatorLayout = requireActivity().findViewById(R.id.coordinatorLayout);
                            if (coordinatorLayout != null) {
                                coordinatorLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            }
                            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                            fragmentManager.beginTransaction()
                                    .replace(R.id.frame_layout, new SettingFragment())
                                    .commit();
                            BottomNavigationView bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);

                            // Apply null check to avoid potential NullPointerException
                            if (bottomNavigationView != null) {
                                bottomNavigationView.setSelectedItemId(R.id.profile);
                            }
                        } else {
                            openErrorView("Settings");
                        }
                    }
                    break;
                // FAQ is open to logged-out users, like the two number tiles.
                case 8:
                    if (networkCheck()) {
                        startActivity(new Intent(getActivity(), FaqActivity.class));
                        requireActivity().overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);

                    } else {
                        openErrorView("FAQ");
                    }
                    break;

            }
        });
        return root;
    }

    /**
     * Handles menu actions by text id and reads the token fresh on each call, unlike the grid
     * listener. Without a network these branches do nothing instead of opening the error screen,
     * and they skip the slide animation. An id that matches no case is ignored.
     */
    public final void handleMenuClick(String menuId) {
        SharedPreferences pref = requireActivity().getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        String token = pref.getString("token", "");
        switch (menuId) {
            case "My Products":
                if (token.isEmpty()) {
                    showMessage();
                } else {
                    if (networkCheck()) {
                        startActivity(new Intent(getActivity(), MyProductsActivity.class));
                    }
                }
                break;

            case "Free Coins":
                if (token.isEmpty()) {
                    showMessage();
                } else {
                    if (networkCheck()) {
                        startActivity(new Intent(getActivity(), FreeCoinActivity.class));
                    }
                }
                break;

            case "Settings":
                if (token.isEmpty()) {
                    showMessage();
                } else {

                    if (networkCheck()) {
                        View coordinatorLayout = requireActivity().findViewById(R.id.coordinatorLayout);
                        if (coordinatorLayout != null) {
                            coordinatorLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }
                        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                        fragmentManager.beginTransaction()
                                .replace(R.id.frame_layout, new SettingFragment())
                                .commit();
                        BottomNavigationView bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);

                        // Apply null check to avoid potential NullPointerException
                        if (bottomNavigationView != null) {
                            bottomNavigationView.setSelectedItemId(R.id.profile);
                        }
                    }
                }
                break;

            case "Support":
                if (token.isEmpty()) {
                    showMessage();
                } else {
                    if (networkCheck()) {
                        startActivity(new Intent(getActivity(), SupportActivity.class));
                    }
                }
                break;

            case "Favorites":
                if (token.isEmpty()) {
                    showMessage();
                } else {
                    if (networkCheck()) {
                        startActivity(new Intent(getActivity(), FavoriteActivity.class));
                    }
                }
                break;

            // Sharing needs neither a login nor a network check.
            case "Share App":
                shareApp();
                break;
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent whose body ends with a Play Store link made from this
     * app's package name, and shows the system chooser; any exception from building or launching
     * it is only printed.
     */
    public final void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Temp Number");
            String shareMessage = "Check out this amazing app!\n\n"
                    + "https://play.google.com/store/apps/details?id="
                    + requireActivity().getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats the device as online when the active network reports a link bandwidth other than 1
     * kbps. The local starts at 1, so a failed lookup falls through to false.
     */
    public final boolean networkCheck() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        int downSpeed = 1;
        try {
            // If getNetworkCapabilities returns null, requireNonNull throws, the catch keeps
            // downSpeed at 1, and the method reports offline.
            downSpeed = Objects.requireNonNull(networkCapabilities).getLinkUpstreamBandwidthKbps();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a link reporting 5000 kbps returns true; no capabilities, or a reported value
        // of exactly 1, returns false.
        return downSpeed != 1;
    }

    /**
     * Opens the offline screen with the given title in the "title" extra.
     */
    public final void openErrorView(String title) {
        Intent intent = new Intent(getActivity(), NoInternetActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * The login dialog cannot be dismissed by back or outside taps; it is shown on the activity's
     * fragment manager under the tag "Login Dialog".
     */
    private void showMessage() {
        final DialogFragment accountDialog = new LoginDialogCompose();
        accountDialog.setCancelable(false);
        accountDialog.show(requireActivity().getSupportFragmentManager(), "Login Dialog");
    }

    /**
     * Writes the greeting into the header views. A name is only used when isLogged is true and a
     * token exists; otherwise the plain "Hello!" title is shown.
     */
    public final void setData(View view) {

        SharedPreferences pref = requireActivity().getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);

        TextView mainTitle = view.findViewById(R.id.mainTitle);
        TextView subTitle = view.findViewById(R.id.subTitle);

        // SAFE way to get name
        boolean isLogged = pref.getBoolean("isLogged", false);
        String token = pref.getString("token", "");
        String name = (isLogged && token != null && !token.isEmpty())
                ? pref.getString("name", "") // fetch only if logged in
                : "";

        // getString can return null when the key was stored as null, so the trim below needs this
        // guard.
        if (name == null) name = ""; // just in case
        name = name.trim();

        // Set heading
        if (name.isEmpty() || "user".equalsIgnoreCase(name)) {
            mainTitle.setText("Hello!");
        } else {
            // The limit of 2 splits at the first space only, and only the first word is shown.
            // Example: " ab cd ef" trims to "ab cd ef", splits into "ab" and "cd ef", and the
            // title becomes "Hello, ab!". A stored name of "user" in any case gets the generic
            // title instead.
            String[] parts = name.split(" ", 2);
            String firstName = parts[0];
            mainTitle.setText("Hello, " + firstName + "!");
        }

        // Set greeting based on current time
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String greeting;

        // HOUR_OF_DAY runs 0 to 23 in local time: 0 to 11 is morning, 12 to 15 afternoon, 16 to 20
        // evening, and 21 to 23 night. Example: at 15:59 the hour is 15, giving "Good Afternoon
        // !"; at 16:00 it becomes "Good Evening !".
        if (hour < 12) {
            greeting = "Good Morning !";
        } else if (hour < 16) {
            greeting = "Good Afternoon !";
        } else if (hour < 21) {
            greeting = "Good Evening !";
        } else {
            greeting = "Good Night !";
        }

        subTitle.setText(greeting);
    }


    /**
     * The slider timer is stopped before the view goes away, so its thread stops posting page
     * changes for a ViewPager that is being destroyed.
     */
    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }


    /**
     * Called by SliderPresenter with the slider images. It binds them to the ViewPager, links the
     * dot tabs, and then starts paging automatically. A null response leaves the slider empty and
     * starts no timer.
     */
    @Override
    public void displaySliderData(SliderResponse sliderResponse, String isInApp) {
        if (sliderResponse != null) {
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(requireActivity(), sliderResponse.images, getFragmentManager());
            mViewPager.setAdapter(viewPagerAdapter);
            // autoRefresh true makes the tabs follow later adapter changes.
            tabLayout.setupWithViewPager(mViewPager, true);
            /*After setting the adapter use the timer */
            final Handler handler = new Handler();
            // Runs on the Handler's looper, not the Timer thread, because ViewPager must be
            // touched on the thread that owns it; the Handler binds to the looper of the thread
            // that called this method. Example with 3 images: pages shown 0, 1, 2, then
            // currentPage equals 3, is reset, and 0 is shown again.
            final Runnable update = () -> {
                if (currentPage == sliderResponse.images.size()) {
                    currentPage = 0;
                }
                mViewPager.setCurrentItem(currentPage++, true);
            };
            // A repeat response cancels the old schedule so that two timers never advance the
            // pager together.
            if (timer != null) {
                timer.cancel();
            }
            // Timer runs its tasks on its own background thread, which is why the task only posts
            // to the handler.
            timer = new Timer(); // This will create a new Thread
            timer.schedule(new TimerTask() { // task to be scheduled
                @Override
                public void run() {
                    // First post after DELAY_MS (500 ms), then every PERIOD_MS (3000 ms).
                    handler.post(update);
                }
            }, DELAY_MS, PERIOD_MS);
        }
    }

    /**
     * Called by NotificationPresenter. Besides updating the unread badge, it is the only place
     * that starts billing.
     */
    @Override
    public void displayAllNotifications(NotificationResponse notificationResponse) {
        if (notificationResponse != null) {
            // product_id must be set before setupBilling, because getHistory and handlePurchase
            // compare purchase product ids against it and would throw on null.
            product_id = notificationResponse.VIP_Product_id;
            setupBilling();
            // Zero or a negative count hides the badge; any positive count is shown as its number.
            if (notificationResponse.unreadCount > 0) {
                notificationCountView.setVisibility(View.VISIBLE);
                notificationTxt.setText(String.valueOf(notificationResponse.unreadCount));
            } else {
                notificationCountView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registered on the BillingClient in setupBilling as its purchase-update listener.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
    };
    /**
     * Passed to acknowledgePurchase in handlePurchase to receive the acknowledgement result.
     */
    public AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {

    };
    /**
     * Subscription product id from the notification response; compared with the "productId" field
     * of each purchase's JSON.
     */
    public String product_id;

    /**
     * Called by PaymentPresenter after handlePurchase reports a purchase; any non-null server
     * response marks the user premium.
     */
    @Override
    public void displayPremiumData(CommonResponse commonResponse, String isInApp) {
        if (commonResponse != null) {
            MainActivity.isPremium = true;
        }
    }


    /**
     * Rebuilds the premium flag from the store. It first sets isPremium false, then lists
     * subscription purchases and sets it true again only for an acknowledged purchase of
     * product_id.
     */
    private void getHistory() {
        MainActivity.isPremium = false;
        // queryPurchasesAsync is issued from a fresh single-thread executor, so the callback may
        // run off the main thread; the runOnUiThread calls below move the flag updates onto the UI
        // thread.
        Executors.newSingleThreadExecutor().execute(() -> {

            // Query for existing subscription products that have been purchased.

            billingClient.queryPurchasesAsync(

                    QueryPurchasesParams.newBuilder()

                            .setProductType(BillingClient.ProductType.SUBS)

                            .build(),
                    (billingResult, list) -> {

                        // Each purchase is checked independently. An unacknowledged one is handed
                        // to handlePurchase, which acknowledges it and may grant premium itself.
                        for (int i = 0; i < list.size(); i++) {
                            try {
                                // The product id is read from the purchase's original JSON rather
                                // than from a typed getter.
                                JSONObject jsonObject1 = new JSONObject(list.get(i).getOriginalJson());
                                if (!list.get(i).isAcknowledged()) {
                                    handlePurchase(list.get(i));
                                }
                                // A matching subscription that no longer auto-renews goes to
                                // handleCancelPurchasePremium.
                                if (!list.get(i).isAutoRenewing() && (product_id.equals(jsonObject1.getString("productId")))) {
                                    handleCancelPurchasePremium();
                                }
                                if ((product_id.equals(jsonObject1.getString("productId"))) && list.get(i).isAcknowledged()) {

                                    // requireActivity throws if the fragment has been detached by
                                    // the time the store replies.
                                    requireActivity().runOnUiThread(() -> {
                                        MainActivity.isPremium = true;

                                    });

                                }


                            } catch (JSONException e) {
                                // A purchase JSON that lacks "productId" or fails to parse is
                                // rethrown unchecked, which ends the loop.
                                throw new RuntimeException(e);
                            }
                        }

                    });

        });
    }

    // Acknowledge the purchase and report a premium purchase to the server
    public void handlePurchase(Purchase purchase) {

        // Only purchases in the PURCHASED state and not yet acknowledged are processed; pending or
        // already acknowledged purchases fall through untouched.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =

                        AcknowledgePurchaseParams.newBuilder()

                                .setPurchaseToken(purchase.getPurchaseToken())

                                .build();

                // The acknowledgement request is sent before the product check, so every new
                // purchase is acknowledged whatever its product id.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

                try {
                    JSONObject jsonObject1 = new JSONObject(purchase.getOriginalJson());
                    // Only a purchase of the VIP product id grants premium and is reported to the
                    // server.
                    if (product_id.equals(jsonObject1.getString("productId"))) {
                        requireActivity().runOnUiThread(() -> {
                            MainActivity.isPremium = true;

                        });
                        SharedPreferences pref = requireActivity().getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);

                        PaymentPresenter paymentPresenter = new PaymentPresenter(this);
                        // Sends the stored login token with the purchase token and product id; the
                        // server reply comes back through displayPremiumData.
                        paymentPresenter.setPremium(pref.getString("token", ""), new PremiumRequest(purchase.getPurchaseToken(), product_id));
                    }
                } catch (Exception e) {
                    // A JSON or activity-lookup failure here is only printed, leaving the
                    // acknowledgement already sent.
                    e.printStackTrace();
                }

            }
        }
    }

    public final void handleCancelPurchasePremium() {

    }

    @Override
    public void displayFreeData(CommonResponse commonResponse, String message) {

    }


    @Override
    public void displayDeleteAll(CommonResponse commonResponse) {

    }

    @Override
    public void displayMark(CommonResponse commonResponse) {

    }

    @Override
    public void displayMarkAll(CommonResponse commonResponse) {

    }

    /**
     * Ends the connection of the client most recently built by setupBilling; it is skipped when
     * billing was never set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // When done with the billing client, be sure to release it.

        if (billingClient != null) {

            billingClient.endConnection();

        }

    }

    /**
     * Builds a client with pending purchases enabled and connects asynchronously; purchase history
     * is read only after setup reports OK. Any other response code, or a later disconnect, leaves
     * the premium flag unchanged.
     */
    private void setupBilling() {
        billingClient = BillingClient.newBuilder(requireActivity())
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    getHistory();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });


    }

    @Override
    public void displayAccountStatus(AccountStatusResponse accountStatusResponse, String message) {

    }

}
