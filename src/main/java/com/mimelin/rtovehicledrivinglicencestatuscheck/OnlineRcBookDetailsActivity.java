/*
 * Looks up a vehicle registration number online and lists the records saved on the device.
 * onCreate sets up four input fields that pass focus forward as each one fills, starts the ad
 * loads and sets up the list. onStart refills the list from AppDatabaseHelper each time the screen
 * becomes visible. The search icon opens a confirm dialog whose Yes button runs search(), which
 * checks and joins the fields, tests the result against plateRegex and the network state, shows a
 * progress dialog and queues the API call. The callback field hides that dialog and then either
 * opens RCBookOwnerDetailsActivity with the first returned owner or shows the server's message.
 */
package com.mimelin.rtovehicledrivinglicencestatuscheck;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.text.util.TextJoiner;
import com.rto.common.AdIntentLauncher;
import com.rto.common.ApiCallback;
import com.rto.common.ApiCallbackAdapter;
import com.rto.common.ApiClient;
import com.rto.common.CommonUtils;
import com.rto.common.DeleteRecordClickListener;
import com.rto.common.LoadingDialogHolder;
import com.rto.common.NoInternetAlert;
import com.rto.common.OpenRecordClickListener;
import com.rto.common.OwnerDetails;
import com.rto.common.ProgressDialogHelper;
import com.rto.common.ShareRecordClickListener;
import com.rto.common.VehicleResponse;
import app.licence.core.NativeBannerAdListener;
import app.licence.core.db.AppDatabaseHelper;
import app.licence.data.LicenceRecord;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class OnlineRcBookDetailsActivity extends AppCompatActivity {
    /**
     * Source of the saved records; onStart reads every record from it into owners.
     */
    public AppDatabaseHelper bookRepository;
    public Activity activity;
    public EditText stateCodeInput;
    public EditText stateNumberInput;
    public EditText findCeriseInput;
    public EditText findNumberInput;
    public ImageView backButton;
    public ImageView searchButton;
    public RecyclerView recyclerView;
    /**
     * OwnerAdapter holds this same list object. It must be cleared and refilled in place, never
     * reassigned, or the adapter keeps showing the old list.
     */
    public ArrayList<LicenceRecord> owners = new ArrayList<>();
    /**
     * String.matches tests this against the whole joined input. The first branch takes 2–3
     * letters, 1–2 digits, 2 letters and 1–4 digits, and allows a hyphen between groups. The
     * second branch takes 2–3 letters followed by 1–4 digits. For example, "MH12AB1234" matches
     * the first branch, while "MH12A1234" matches neither and brings up the invalid-number alert.
     */
    public String plateRegex = "(([A-Za-z]){2,3}(|-)(?:[0-9]){1,2}(|-)(?:[A-Za-z]){2}(|-)([0-9]){1,4})|(([A-Za-z]){2,3}(|-)([0-9]){1,4})";
    public OwnerAdapter ownerAdapter;
    public InterstitialAd interstitialAd;
    public LinearLayout nativeAdContainer;
    public NativeBannerAd nativeBannerAd;
    public ProgressBar progressBar;
    public TextView adsStatusText;
    public com.google.android.gms.ads.InterstitialAd interstitialAdHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_rc_book_details);
        activity = this;
        bookRepository = new AppDatabaseHelper(this);
        progressBar = findViewById(R.id.progreesBar2);
        adsStatusText = findViewById(R.id.text_ads2);

        progressBar.setVisibility(View.VISIBLE);
        adsStatusText.setVisibility(View.VISIBLE);


        String myNativeBannerId = getString(R.string.native_banner_id);

        nativeBannerAd = new NativeBannerAd(OnlineRcBookDetailsActivity.this, myNativeBannerId);

        nativeAdContainer = findViewById(R.id.native_banner_ad_container_sipguide1);
        // The listener is attached before loadAd so that it receives the load result.
        nativeBannerAd.setAdListener(new NativeBannerAdListener(this));
        nativeBannerAd.loadAd();


        // A separate Google interstitial is loaded here and kept in interstitialAdHandler. It is
        // distinct from the Facebook interstitialAd that the callback passes to AdIntentLauncher.
        interstitialAdHandler = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdHandler.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Register a test device for the interstitial ad request
        requestBuilder.addTestDevice("1EFF7F7557CC1E9A59C68EF274FBC7E5");
        AdRequest adRequest = requestBuilder.build();
        interstitialAdHandler.loadAd(adRequest);




        backButton = findViewById(R.id.img_back_rcbook);
        searchButton = findViewById(R.id.btnfinds);
        stateCodeInput = findViewById(R.id.etStateCode);
        stateNumberInput = findViewById(R.id.etStateNumber);
        findCeriseInput = findViewById(R.id.etFindCerise);
        findNumberInput = findViewById(R.id.etFindNumber);

        // clickListener is a field initialised when the object is constructed, before onCreate
        // runs, so it is non-null here. It tells the two views apart by their id.
        backButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        recyclerView = findViewById(R.id.rc_recycler);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The dialog is stored in a static holder so that search() can reach it. Each new instance
        // of this screen overwrites the shared reference.
        LoadingDialogHolder.dialog = new ProgressDialog(this);
        LoadingDialogHolder.dialog.setMessage("Loading Please Wait....");


        // Each watcher moves focus forward once its field holds exactly two characters: state
        // code, then state number, then series. The number field has no watcher, so the chain ends
        // there. A third character does not move focus again, but deleting back down to two
        // characters moves it forward again.
        stateCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (stateCodeInput.getText().toString().length() == 2) {
                    stateNumberInput.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        stateNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (stateNumberInput.getText().toString().length() == 2) {
                    findCeriseInput.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findCeriseInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (findCeriseInput.getText().toString().length() == 2) {
                    findNumberInput.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Runs on every return to the screen, so records added or deleted on other screens show up
     * here. The adapter is created only once; later calls refill the shared list and notify the
     * adapter.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.e("onStart: ", "called");
        if (bookRepository != null) {
            owners.clear();
            owners.addAll(bookRepository.getAllRecords());
            if (ownerAdapter == null) {
                ownerAdapter = new OwnerAdapter(owners, this);
                recyclerView.setAdapter(ownerAdapter);
            } else {
                ownerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shared by the search and back icons. Search opens a transparent, untitled confirm dialog.
     * Only its Yes button starts the lookup, and both buttons dismiss the dialog.
     */
    public View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.btnfinds:
                AlertDialog.Builder builder = new AlertDialog.Builder(OnlineRcBookDetailsActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.search_layout, null);
                builder.setView(dialogLayout);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Button btnYes = dialogLayout.findViewById(R.id.btnsearch_Yes);
                Button btnNo = dialogLayout.findViewById(R.id.btnsearch_No);

                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        runSearch(OnlineRcBookDetailsActivity.this);
                        dialog.dismiss();
                    }
                });

                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Showing a dialog for an activity that is closing fails, so the dialog is skipped
                // in that case.
                if (!isFinishing()) {
                    dialog.show();
                }
                break;

            case R.id.img_back_rcbook:
                finish();
                break;
        }
    };

    /**
     * Static entry point that only forwards to search() on the given activity.
     */
    public static void runSearch(OnlineRcBookDetailsActivity activity) {
        activity.search();
    }

    /**
     * The response is not returned here; it arrives later in callback. On a blank field, an
     * invalid number or no network, the method shows an alert and sends nothing.
     */
    public final void search() {
        // Closes the shared loading dialog if it is on screen, so it does not sit behind the
        // alerts or the progress dialog shown below.
        if (LoadingDialogHolder.dialog != null && LoadingDialogHolder.dialog.isShowing()) {
            LoadingDialogHolder.dialog.dismiss();
        }
        String state = stateCodeInput.getText().toString().trim();
        String cerize = findCeriseInput.getText().toString().trim();
        String number = findNumberInput.getText().toString().trim();
        String stateNumber = stateNumberInput.getText().toString().trim();
        // Shows the blank-data alert when any of the four trimmed fields passes
        // CommonUtils.checkString and is also empty. Otherwise the joined number goes on to the
        // regex check.
        if (((CommonUtils.checkString(state) && state.length() <= 0) ||
                (CommonUtils.checkString(stateNumber) && stateNumber.length() <= 0))
                || ((CommonUtils.checkString(cerize) && cerize.length() <= 0) ||
                (CommonUtils.checkString(number) && number.length() <= 0))) {
            CommonUtils.showAlert(activity, getString(R.string.app_name),
                    getString(R.string.data_not_blank));

        } else {
            // For example, "MH" + "12" + "AB" + "1234" gives "MH12AB1234", which is what
            // plateRegex is tested against.
            String wholeNumber = state + stateNumber + cerize + number;
            if (wholeNumber.matches(plateRegex) && wholeNumber.length() > 0) {
                // wholeNumber is replaced by the TextJoiner result of state, state number and
                // series only. The number part goes separately as the second argument of
                // fetchVehicleDetails.
                wholeNumber = TextJoiner.join(state, stateNumber, cerize);

                // Check whether mobile data or Wi-Fi is connected; tell the user when it is not
                boolean connected = false;
                Activity context = activity;
                if (context != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        boolean mobileAvailable = mobileInfo != null && mobileInfo.isAvailable();
                        boolean mobileConnected = false;
                        boolean wifiConnected = false;
                        // Connection state is read only when at least one of the two networks
                        // reports itself available; otherwise both flags stay false. A network
                        // that is still connecting counts as connected.
                        if ((wifiInfo != null && wifiInfo.isAvailable()) || mobileAvailable) {
                            mobileConnected = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
                            wifiConnected = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
                        }
                        connected = mobileConnected || wifiConnected;
                    }
                    context.setTheme(R.style.AppTheme);
                    if (!connected) {
                        Log.v("TAG", TextJoiner.builderOf("context : ").append(context.toString()).toString());
                        // The alert is posted to the UI thread as a Runnable. It is the only
                        // feedback when offline, because nothing is sent below.
                        context.runOnUiThread(new NoInternetAlert(context, true));
                    }
                }

                if (connected) {
                    String message = getString(R.string.please_wait);
                    // Any earlier progress dialog in the static helper is dismissed and dropped
                    // first, so the helper refers to at most one dialog.
                    if (ProgressDialogHelper.progressDialog != null) {
                        ProgressDialogHelper.progressDialog.dismiss();
                        ProgressDialogHelper.progressDialog = null;
                    }
                    try {
                        ProgressDialogHelper.progressDialog = new ProgressDialog(activity);
                        ProgressDialogHelper.progressDialog.setMessage(message);
                        // Not cancelable, so it stays on screen until callback calls
                        // ProgressDialogHelper.hideProgress.
                        ProgressDialogHelper.progressDialog.setCancelable(false);
                        ProgressDialogHelper.progressDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ApiClient retroAPI = new ApiClient(null, getString(R.string.is_apps_api));
                    try {
                        // ApiCallbackAdapter wraps callback, so the result reaches onSuccess or
                        // onFailure below.
                        retroAPI.service.fetchVehicleDetails(wholeNumber, number).enqueue(new ApiCallbackAdapter(retroAPI,
                                callback));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Shown when the joined input matches neither branch of plateRegex.
                CommonUtils.showAlert(activity, getString(R.string.app_name),
                        getString(R.string.valid_number_alert));
            }
        }
    }

    /**
     * Binds each LicenceRecord to an owner_layout card. Share, delete and open listeners are built
     * with this adapter and the record.
     */
    public class OwnerAdapter extends RecyclerView.Adapter<OwnerAdapter.OwnerViewHolder> {

        public Context context;
        /**
         * The same list object as the activity's owners field, so refills in onStart show here
         * after notifyDataSetChanged.
         */
        public List<LicenceRecord> owners;

        public OwnerAdapter(ArrayList<LicenceRecord> owners, OnlineRcBookDetailsActivity activity) {
            this.context = activity;
            this.owners = owners;
        }

        @NonNull
        @Override
        public OwnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.owner_layout, parent, false);

            return new OwnerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OwnerViewHolder holder, int position) {
            LicenceRecord owner = owners.get(position);
            // numberText gets the registration number, nameText the owner's name, and ownerText
            // the registration date.
            holder.numberText.setText(owner.registrationNo);
            holder.nameText.setText(owner.ownerName);
            holder.ownerText.setText(owner.registrationDate);


            // New listener objects are created on every bind, so a recycled row always acts on the
            // record it currently shows.
            holder.shareButton.setOnClickListener(new ShareRecordClickListener(this, owner));
            holder.deleteButton.setOnClickListener(new DeleteRecordClickListener(this, owner));
            holder.cardView.setOnClickListener(new OpenRecordClickListener(this, owner));
        }

        @Override
        public int getItemCount() {
            return owners.size();
        }

        public class OwnerViewHolder extends RecyclerView.ViewHolder {
            public TextView numberText;
            public TextView nameText;
            public TextView ownerText;
            public ImageView shareButton;
            public ImageView deleteButton;
            public CardView cardView;

            public OwnerViewHolder(@NonNull View itemView) {
                super(itemView);
                numberText = itemView.findViewById(R.id.rc_number);
                nameText = itemView.findViewById(R.id.rc_name_text);
                ownerText = itemView.findViewById(R.id.rc_name);
                shareButton = itemView.findViewById(R.id.img_share);
                deleteButton = itemView.findViewById(R.id.img_delete);
                cardView = itemView.findViewById(R.id.rccard);
            }
        }
    }

    /**
     * Back closes the screen directly, the same as the back icon.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Created when the object is constructed, so it exists before search() queues a request. Both
     * methods hide the progress dialog first.
     */
    public ApiCallback callback = new ApiCallback() {

        @Override
        public void onFailure(Object error) {
            ProgressDialogHelper.hideProgress();
            // A VehicleResponse delivered as an error carries a server message, which is shown as
            // an alert; any other error gives the generic toast.
            if (error instanceof VehicleResponse) {
                CommonUtils.showAlert(activity, getString(R.string.app_name), ((VehicleResponse) error).message);
            } else {
                Toast.makeText(activity, getString(R.string.smthing_try_agains), Toast.LENGTH_SHORT).show();
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onSuccess(Object response) {
            ProgressDialogHelper.hideProgress();
            if (response instanceof VehicleResponse) {

                try {
                    VehicleResponse mDlModel = (VehicleResponse) response;
                    // Status "0" with message "already exist", or any other status with message
                    // "success", opens the details screen with only the first entry of ownerList.
                    // The message comparisons ignore case. Any other message is shown as an alert.
                    // A null or empty ownerList does nothing beyond hiding the dialog.
                    if (mDlModel.status.equals("0")) {
                        if (mDlModel.message.equalsIgnoreCase("already exist")) {

                            final ArrayList<OwnerDetails> driverData = mDlModel.ownerList;
                            if (driverData != null && driverData.size() > 0) {
                                Intent send = new Intent(activity, RCBookOwnerDetailsActivity.class);
                                send.putExtra("OWNER_DETAILS_OBJ", mDlModel.ownerList.get(0));
                                AdIntentLauncher.launch(OnlineRcBookDetailsActivity.this, send, interstitialAd);
                                // The fields are cleared and focus returns to the state code for
                                // the next number. Clearing fires each field's watcher, but a
                                // length of zero moves no focus.
                                stateCodeInput.setText("");
                                findCeriseInput.setText("");
                                findNumberInput.setText("");
                                stateNumberInput.setText("");
                                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                                        .hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
                                stateCodeInput.requestFocus();
                            }
                        } else {
                            CommonUtils.showAlert(activity, getString(R.string.app_name), mDlModel.message);
                        }

                    } else {
                        if (mDlModel.message.equalsIgnoreCase("success")) {

                            final ArrayList<OwnerDetails> driverData = mDlModel.ownerList;
                            if (driverData != null && driverData.size() > 0) {
                                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                                        .hideSoftInputFromWindow(searchButton.getWindowToken(), 0);

                                Intent send = new Intent(activity, RCBookOwnerDetailsActivity.class);
                                send.putExtra("OWNER_DETAILS_OBJ", mDlModel.ownerList.get(0));
                                AdIntentLauncher.launch(OnlineRcBookDetailsActivity.this, send, interstitialAd);
                                stateCodeInput.setText("");
                                findCeriseInput.setText("");
                                findNumberInput.setText("");
                                stateNumberInput.setText("");
                                stateCodeInput.requestFocus();
                            }
                        } else {
                            CommonUtils.showAlert(activity, getString(R.string.app_name), mDlModel.message);
                        }
                    }

                } catch (Exception e) {
                    // Any exception while handling the response, such as a null status or message,
                    // ends in the generic toast.
                    ProgressDialogHelper.hideProgress();
                    Toast.makeText(activity, getString(R.string.smthing_try_agains), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

        }
    };

    @Override
    public void onDestroy() {
        // The native banner is released before super.onDestroy.
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
