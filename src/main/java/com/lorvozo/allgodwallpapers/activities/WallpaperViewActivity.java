/*
 * Shows the bundled wallpaper drawables in a swipeable pager and lets the user save, share, send
 * to a messaging app, or apply the current page as wallpaper. The pager opens at the position
 * passed in the launch intent's "selectedFramePosition" extra. ViewAdapter fills the shared
 * DRAWABLES array, and every action reads it at the pager's current item. Save, share and the
 * messaging send first need both storage permissions; when either is missing, the three *_click
 * flags record which button was pressed so onRequestPermissionsResult can run that action after
 * the grant. Applying a wallpaper goes through Picasso loading the page into img_thumb, then a
 * popup menu, then a dialog that reads the bitmap back out of img_thumb.
 */
package com.lorvozo.allgodwallpapers.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvozo.allgodwallpapers.R;
import com.lorvozo.allgodwallpapers.base.ConnectionChecker;
import com.lorvozo.allgodwallpapers.base.Wallpapers;
import com.lorvozo.allgodwallpapers.databinding.ActivityWallpaperViewBinding;
import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;

public class WallpaperViewActivity extends AppCompatActivity {

    private Bitmap bitmap;
    /**
     * Pixel height of the display, read once in onCreate; the three band heights are percentages
     * of it.
     */
    private int screenHeight;
    /**
     * Pixel width of the display, read once in onCreate; every button and icon size is a fraction
     * of it.
     */
    private int screenWidth;
    /**
     * Receives the current page through Picasso when the set-wallpaper button is pressed; both
     * wallpaper dialogs cast its drawable to BitmapDrawable and apply that bitmap.
     */
    public ImageView img_thumb;

    private InterstitialAd mInterstitialAd;
    private AdView adView;

    private ActivityWallpaperViewBinding binding;
    private String imagepath = null;
    /**
     * Drawable resource ids of all pages, assigned by the ViewAdapter constructor, so it stays
     * null until setAdapter runs in onCreate; every action indexes it with
     * viewPager.getCurrentItem().
     */
    private int DRAWABLES[];

    /**
     * Filled only as a side effect of appInstalledOrNot finding its package; it keeps its previous
     * value when the package is missing.
     */
    private Drawable whatsapp_drawable;

    /**
     * Single request code shared by the save, share and messaging permission requests; the *_click
     * flags, not the code, tell which action to resume.
     */
    private final int GALLERY_RESULT = 102;

    /**
     * Each button click sets exactly one of these three flags and clears the other two, so
     * onRequestPermissionsResult resumes only the last action the user asked for.
     */
    private boolean save_click = false;
    private boolean share_click = false;
    private boolean whatsapp_click = false;

    private final String TAG = WallpaperViewActivity.class.getSimpleName();

    /**
     * Treats its argument as a package name: it returns true when the package manager can resolve
     * it and false on NameNotFoundException. On success it also caches that package's icon in
     * whatsapp_drawable.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            // Throws NameNotFoundException for an absent package, so the icon lookup on the next
            // lines runs only for installed packages.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
            whatsapp_drawable = pm.getApplicationIcon(uri);
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Wallpaper confirmation used below API N, where the flag-taking setBitmap is unavailable. It
     * has only a positive button and stays cancelable; on confirm it applies the bitmap to the
     * system wallpaper and then shows a progress dialog for a fixed 2000 ms.
     */
    public void dialogSetWallpaper() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(R.string.msg_title_set_wallpaper).setCancelable(true).setPositiveButton(getResources().getString(R.string.option_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                try {
                    // Reads the bitmap Picasso put into img_thumb; this dialog is opened only from
                    // the Picasso onSuccess callback in onCreate.
                    Bitmap bitmap = ((BitmapDrawable) img_thumb.getDrawable()).getBitmap();
                    WallpaperManager wpm = WallpaperManager.getInstance(WallpaperViewActivity.this);
                    wpm.setBitmap(bitmap);

                    // The progress dialog appears after setBitmap has already returned, so it only
                    // shows a message; the Handler below closes it 2000 ms later whatever happens.
                    final ProgressDialog progressDialog = new ProgressDialog(WallpaperViewActivity.this);
                    progressDialog.setMessage(getResources().getString(R.string.msg_apply_wallpaper));
                    progressDialog.show();

                    // A no-argument Handler binds to the looper of the calling thread, here the
                    // main thread running the click callback, so the dismiss runs on the UI
                    // thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    }, 2000);
                } catch (IOException e) {
                    // Reached when setBitmap throws IOException; no progress dialog has been shown
                    // at this point.
                    Toast.makeText(WallpaperViewActivity.this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
                    Log.v("ERROR", "Wallpaper not set");
                }
            }
        });

        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * API N and later path that offers home screen, lock screen or both. Each option makes the
     * dialog non-cancelable, swaps the option list for a progress view, applies the bitmap with
     * the matching target and, after 2000 ms, dismisses and toasts success. On IOException it
     * dismisses at once and toasts failure.
     */
    private void dialogSetWallpaperOption(int wallpaper) {

        View dialog_layout_view = LayoutInflater.from(WallpaperViewActivity.this).inflate(R.layout.dialog_set_wallpaper, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(dialog_layout_view);

        MaterialRippleLayout menu_set_home_screen = (MaterialRippleLayout) dialog_layout_view.findViewById(R.id.menu_set_home_screen);
        MaterialRippleLayout menu_set_lock_screen = (MaterialRippleLayout) dialog_layout_view.findViewById(R.id.menu_set_lock_screen);
        MaterialRippleLayout menu_set_both = (MaterialRippleLayout) dialog_layout_view.findViewById(R.id.menu_set_both);
        LinearLayout custom_dialog_layout_design_user_input = (LinearLayout) dialog_layout_view.findViewById(R.id.custom_dialog_layout_design_user_input);
        LinearLayout lyt_option = (LinearLayout) dialog_layout_view.findViewById(R.id.lyt_option);
        LinearLayout lyt_progress = (LinearLayout) dialog_layout_view.findViewById(R.id.lyt_progress);


        // The dialog is created and shown before the click listeners are attached; the listeners
        // capture this instance so they can dismiss it later.
        AlertDialog dialog = builder.create();

        dialog.show();

        menu_set_home_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks back-press and outside-touch dismissal while the wallpaper is applied, so
                // only the delayed Runnable or the catch block closes the dialog.
                dialog.setCancelable(false);
                lyt_option.setVisibility(View.GONE);
                lyt_progress.setVisibility(View.VISIBLE);
                try {
                    Bitmap bitmap = ((BitmapDrawable) img_thumb.getDrawable()).getBitmap();
                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(WallpaperViewActivity.this);
                    // FLAG_SYSTEM targets only the home screen; a null crop hint applies the whole
                    // bitmap, and true allows the wallpaper to be backed up.
                    myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            lyt_progress.setVisibility(View.GONE);
                            Toast.makeText(WallpaperViewActivity.this, R.string.msg_success, Toast.LENGTH_SHORT).show();
                        }
                    }, 2000);
                } catch (IOException e) {
                    // Failure path: the progress view is hidden and the dialog closed immediately
                    // instead of after the 2000 ms delay.
                    e.printStackTrace();
                    dialog.dismiss();
                    lyt_progress.setVisibility(View.GONE);
                    Toast.makeText(WallpaperViewActivity.this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
                    Log.v("ERROR", "Wallpaper not set");
                }
            }
        });

        menu_set_lock_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setCancelable(false);
                lyt_option.setVisibility(View.GONE);
                lyt_progress.setVisibility(View.VISIBLE);
                try {
                    Bitmap bitmap = ((BitmapDrawable) img_thumb.getDrawable()).getBitmap();
                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(WallpaperViewActivity.this);
                    // FLAG_LOCK targets only the lock screen and leaves the home wallpaper
                    // unchanged.
                    myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            lyt_progress.setVisibility(View.GONE);
                            Toast.makeText(WallpaperViewActivity.this, R.string.msg_success, Toast.LENGTH_SHORT).show();
                        }
                    }, 2000);
                } catch (IOException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    lyt_progress.setVisibility(View.GONE);
                    Toast.makeText(WallpaperViewActivity.this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
                    Log.v("ERROR", "Wallpaper not set");
                }
            }
        });

        menu_set_both.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setCancelable(false);
                lyt_option.setVisibility(View.GONE);
                lyt_progress.setVisibility(View.VISIBLE);
                try {
                    Bitmap bitmap = ((BitmapDrawable) img_thumb.getDrawable()).getBitmap();
                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(WallpaperViewActivity.this);
                    // The single-argument setBitmap sets both the home and lock wallpaper, which
                    // gives the "both" option without passing flags.
                    myWallpaperManager.setBitmap(bitmap);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            lyt_progress.setVisibility(View.GONE);
                            Toast.makeText(WallpaperViewActivity.this, R.string.msg_success, Toast.LENGTH_SHORT).show();
                        }
                    }, 2000);
                } catch (IOException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    lyt_progress.setVisibility(View.GONE);
                    Toast.makeText(WallpaperViewActivity.this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
                    Log.v("ERROR", "Wallpaper not set");
                }
            }
        });

    }

    /**
     * Creates a 50 dp banner with the id from the banner_ad_id string resource, adds it to
     * banner_container and starts loading it; onDestroy releases it through the adView field.
     */
    private void displayAd() {
        adView = new AdView(this, "" + WallpaperViewActivity.this.getResources().getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Builds the interstitial from the interstitial_Ad_id_entry resource and starts loading it
     * right away. The ad shows itself from onAdLoaded, so it appears as soon as loading finishes,
     * with no user action; every other callback only logs.
     */
    private void mInterstitialAd_setup() {
        mInterstitialAd = new InterstitialAd(this, "" + this.getResources().getString(R.string.interstitial_Ad_id_entry));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                mInterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        // The listener is attached through the load config, so the callbacks above fire only for
        // this load request.
        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Shown when a storage permission request comes back without both grants. It is not
     * cancelable; Ok opens this app's system settings page so the user can grant the permission by
     * hand, and Exit only dismisses the dialog while the activity stays open.
     */
    private void permssiondialog() {
        final AlertDialog.Builder builder;
        final AlertDialog alertClose;
        builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("App requires Storage permissions to work perfectly..!");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Uri.fromParts builds a "package:<this app's package>" URI, the form the
                // application-details settings screen expects.
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertClose = builder.create();
        alertClose.show();
    }

    /**
     * Below API Q, writes the current page as a JPEG named "Image-<index>.jpg" into a folder under
     * the external storage root; for page 3 that is "Image-3.jpg". A file already saved for that
     * page is deleted and written again, and any exception only shows the failure toast.
     */
    private void save() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name); // Creates app specific folder
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdir creates only the last path segment, which is enough because the external
            // storage root already exists.
            if (dir.mkdir()) Log.d("msg", "directory created");
        }
        try {
            // Decodes the full-size resource for the current page instead of using the on-screen
            // ImageView.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), DRAWABLES[binding.viewPager.getCurrentItem()]);
            File file = new File(path, "Image-" + binding.viewPager.getCurrentItem() + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            // try-with-resources on an existing variable needs Java 9 or later; it closes fOut
            // even if compress or flush throws.
            try (fOut) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut); // saving the Bitmap to a file as a JPEG with 100% quality
                fOut.flush();
            }
            // The bitmap was decoded just for this save and is not shared, so it is recycled once
            // written.
            bitmap.recycle();
            Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Chooses the storage route by API level: direct file writes below Q, MediaStore inserts from
     * Q on. On Q and later it first queries for an existing image with the same display name and
     * inserts a new row only when none is found; when a row already exists, saved stays true and
     * the success toast is shown without writing again.
     */
    private void save_functionality() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            save();
        } else {
            ContentValues values = new ContentValues();
            // RELATIVE_PATH places the image under Pictures/<app_name>, and MediaStore creates
            // that folder itself.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name));
            // Saves in Pictures directory
            values.put(MediaStore.MediaColumns.TITLE, "Image" + binding.viewPager.getCurrentItem());
            // The MediaStore name has no dash, unlike the pre-Q file name; page 5 is saved as
            // "Image5.jpg" here but "Image-5.jpg" by save().
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image" + binding.viewPager.getCurrentItem() + ".jpg");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            // DATE_ADDED is stored in seconds, hence the division by 1000, while DATE_TAKEN is
            // stored in milliseconds.
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            ContentResolver resolver = getContentResolver();
            Uri uri;
            uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            Uri local_uri;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), DRAWABLES[binding.viewPager.getCurrentItem()]);
            String[] selectionArgs = new String[]{"Image" + binding.viewPager.getCurrentItem() + ".jpg"};
            // LIKE with a bound argument matches the display name through the selection argument
            // rather than by splicing it into the query text.
            String selection = MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ?";
            Cursor cursor = resolver.query(uri,
                    new String[]{
                            MediaStore.MediaColumns._ID
                    },
                    selection,
                    selectionArgs,
                    null
            );
            boolean saved = true;
            if (!(cursor.getCount() > 0)) {
                // insert returns the new row's URI, or null on failure, in which case send returns
                // false and the failure toast appears.
                local_uri = resolver.insert(uri, values);
                saved = send(bitmap, local_uri);
            }
            cursor.close();
            Toast.makeText(this, saved ? "Image Saved Successfully" : "Image could not be saved", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the MediaStore entry for the current page name.
     * Returns false when the insert returned null or the write failed; a failed write deletes the entry.
     */
    private boolean send(Bitmap bitmap, Uri local_uri) {
        if (local_uri != null) {
            String selection = MediaStore.MediaColumns.DISPLAY_NAME + " like ?";
            String[] selectionArgs = new String[]{"Image" + binding.viewPager.getCurrentItem() + ".jpg"};
            Uri source_uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            ContentResolver resolver = getContentResolver();
            // Queries again by display name and, for each row whose name equals the expected name
            // ignoring case, repoints local_uri to that row's id under EXTERNAL_CONTENT_URI; when
            // several rows match, the last one wins.
            Cursor query = resolver.query(
                    source_uri,
                    new String[]{
                            MediaStore.MediaColumns._ID,
                            MediaStore.MediaColumns.DISPLAY_NAME,
                    },
                    selection,
                    selectionArgs,
                    null
            );
            if (query.getCount() > 0) {
                Log.d("SEARCH", query.getCount() + " ");
                while (query.moveToNext()) {
                    String name = query.getString(query.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                    if (("Image" + binding.viewPager.getCurrentItem() + ".jpg").equalsIgnoreCase(name)) {
                        local_uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, query.getInt(query.getColumnIndex(MediaStore.MediaColumns._ID)));
                    }
                }
            }
            query.close();
            // Mode "rwt" truncates the entry before writing, so any bytes already there are
            // replaced, not appended.
            try (OutputStream fos = getContentResolver().openOutputStream(local_uri, "rwt")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // On a failed write the entry is deleted so no empty image row remains in
                // MediaStore.
                resolver.delete(local_uri, null, null);
            }
        }
        return false;
    }


    /**
     * Inserts the current page into MediaStore with the legacy insertImage, which adds a new entry
     * on every call, then opens a chooser that sends that image along with a text pointing to this
     * app's store listing. If insertImage returns null, Uri.parse throws NullPointerException,
     * which is caught, and the share goes out with a null stream. A missing target activity is
     * ignored.
     */
    private void share_functionality() {
        Uri bmpUri = null;
        try {
            bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(
                    getContentResolver(), BitmapFactory.decodeResource(getResources(), DRAWABLES[binding.viewPager.getCurrentItem()]), null, null));
        } catch (NullPointerException e) {
        }


        try {
            // The share text is built from getPackageName(), so it follows the package the app is
            // installed under.
            String shareBody = "Please download and review it." + "==> https://play.google.com/store/apps/details?id="
                    + getPackageName() + " ☝☝Click on the above link to install the app and share it to all and give rating to it";
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Send your image"));
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Asks for confirmation first; only the Yes button calls whatsapp_dp, and No just closes the
     * dialog.
     */
    private void whatsapp_functionality() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        String message = "Do you want to share this as WhatsApp ?";

        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                whatsapp_dp();
                dialog.dismiss();
            }
        });

        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog dlg = dialog.create();
        dlg.show();

    }

    /**
     * Same image insert and share text as share_functionality, but the intent is pinned to one
     * package: WP when appInstalledOrNot finds it, otherwise WP4B. If neither can handle it, the
     * resulting ActivityNotFoundException is caught and nothing happens.
     */
    private void whatsapp_dp() {
        String WP = "com.whatsapp";
        String WP4B = "com.whatsapp.w4b";

        Uri bmpUri = null;
        try {
            bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(
                    getContentResolver(), BitmapFactory.decodeResource(getResources(), DRAWABLES[binding.viewPager.getCurrentItem()]), null, null));
        } catch (NullPointerException e) {
        }


        try {

            boolean isWhatsappInstalled = appInstalledOrNot(WP);

            String shareBody = "Please download and review it." + "==> https://play.google.com/store/apps/details?id="
                    + getPackageName() + " ☝☝Click on the above link to install the app and share it to all and give rating to it";
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            // setPackage limits the chooser to activities of the chosen package.
            shareIntent.setPackage(isWhatsappInstalled ? WP : WP4B);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Send your image"));
        } catch (ActivityNotFoundException e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding supplies most views; img_thumb is still looked up with findViewById below.
        binding = ActivityWallpaperViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The ads are created only when ConnectionChecker.isConnectingToInternet returns true.
        // onDestroy destroys whichever of them were created.
        if (ConnectionChecker.isConnectingToInternet(this)) {
            // Display Ad
            displayAd();
            mInterstitialAd_setup();
        }

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        img_thumb = (ImageView) findViewById(R.id.img_thumb);

        // These heights are whole-number percentages of the screen height. With a 2400 px screen,
        // topBand = 48, pagerBand = 1440 and actionBand = 360. The touch listeners on topBand and
        // actionBand return true, so touches on them are consumed there.
        binding.topBand.getLayoutParams().height = (2 * screenHeight) / 100;
        // The lambda and the anonymous listener below do the same thing, consuming every touch on
        // their band.
        binding.topBand.setOnTouchListener((v, event) -> true);

        binding.pagerBand.getLayoutParams().height = (60 * screenHeight) / 100;

        binding.actionBand.getLayoutParams().height = (15 * screenHeight) / 100;
        binding.actionBand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Besides logging, this call fills whatsapp_drawable when the package is installed.
        Log.e("msgggg", "" + appInstalledOrNot("com.whatsapp"));

        // Buttons are squares of one seventh of the screen width and icons one twelfth; on a 1080
        // px wide screen that is 154 px and 90 px after integer division.
        binding.btnSave.getLayoutParams().height = screenWidth / 7;
        binding.btnSave.getLayoutParams().width = screenWidth / 7;

        binding.btnShare.getLayoutParams().height = screenWidth / 7;
        binding.btnShare.getLayoutParams().width = screenWidth / 7;

        binding.btnSetWallpaper.getLayoutParams().height = screenWidth / 7;
        binding.btnSetWallpaper.getLayoutParams().width = screenWidth / 7;

        binding.icSave.getLayoutParams().height = screenWidth / 12;
        binding.icSave.getLayoutParams().width = screenWidth / 12;

        binding.icShare.getLayoutParams().height = screenWidth / 12;
        binding.icShare.getLayoutParams().width = screenWidth / 12;

        binding.icSetWallpaper.getLayoutParams().height = screenWidth / 12;
        binding.icSetWallpaper.getLayoutParams().width = screenWidth / 12;


        binding.btnWhatsapp.getLayoutParams().height = screenWidth / 7;
        binding.btnWhatsapp.getLayoutParams().width = screenWidth / 7;
        // The flags are set before the permission check so a later onRequestPermissionsResult
        // knows to resume the messaging send.
        binding.btnWhatsapp.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                save_click = false;
                share_click = false;
                whatsapp_click = true;

                // Both READ and WRITE storage must already be granted to act at once; if either is
                // missing, both are requested together.
                if ((ContextCompat.checkSelfPermission(WallpaperViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(WallpaperViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    whatsapp_functionality();
                } else {
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                    // Activity.requestPermissions needs API 23, hence the @RequiresApi annotation
                    // on onClick; the answer arrives in onRequestPermissionsResult with
                    // GALLERY_RESULT.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, GALLERY_RESULT);
                }

            }
        });

        binding.icWhatsapp.getLayoutParams().height = screenWidth / 12;
        binding.icWhatsapp.getLayoutParams().width = screenWidth / 12;

        binding.btnPrevious.getLayoutParams().height = screenWidth / 7;
        binding.btnPrevious.getLayoutParams().width = screenWidth / 7;

        binding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index to 0..count-1, so pressing Previous on page 0 stays
                // on page 0.
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
            }
        });

        binding.icPrevious.getLayoutParams().height = screenWidth / 12;
        binding.icPrevious.getLayoutParams().width = screenWidth / 12;

        binding.btnNext.getLayoutParams().height = screenWidth / 7;
        binding.btnNext.getLayoutParams().width = screenWidth / 7;

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page the index is clamped to count-1, so Next cannot move past the
                // end.
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            }
        });

        binding.icNext.getLayoutParams().height = screenWidth / 12;
        binding.icNext.getLayoutParams().width = screenWidth / 12;

        // The ViewAdapter constructor assigns DRAWABLES, so this call must come before anything
        // that reads DRAWABLES, including the page listener and the button actions.
        binding.viewPager.setAdapter(new ViewAdapter(this, Wallpapers.DRAWABLES)); // Adapter for ViewPager
        // set initial view which is selected by user
        binding.viewPager.setCurrentItem(getIntent().getExtras().getInt("selectedFramePosition"));
        // Hide the next button on the last page and the previous button on the first page

        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // position is the page at the left edge of the current scroll. On the last index Next
            // is hidden and Previous is left as it was; on any other page Next is shown and
            // Previous is hidden only at 0. With 10 drawables, position 9 hides Next and position
            // 0 hides Previous.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (((DRAWABLES.length) - 1) == (position)) {
                    binding.btnNext.setVisibility(View.GONE);
                    Log.e("msg1", position + "");
                } else {
                    binding.btnNext.setVisibility(View.VISIBLE);
                    Log.e("msg", position + "");
                    if (position == 0) {
                        binding.btnPrevious.setVisibility(View.GONE);
                    } else {
                        binding.btnPrevious.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });

        // Marks save as the pending action, then runs save_functionality now or after the
        // permission grant.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                save_click = true;
                share_click = false;
                whatsapp_click = false;

                if ((ContextCompat.checkSelfPermission(WallpaperViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(WallpaperViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    save_functionality();
                } else {
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, GALLERY_RESULT);
                }
            }
        });

        // Marks share as the pending action, then runs share_functionality now or after the
        // permission grant.
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                save_click = false;
                share_click = true;
                whatsapp_click = false;

                if ((ContextCompat.checkSelfPermission(WallpaperViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(WallpaperViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    share_functionality();
                } else {
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, GALLERY_RESULT);
                }
            }
        });

        // Loads the current page into img_thumb with Picasso, using a transparent placeholder, and
        // opens the popup menu only in onSuccess, so the wallpaper dialogs read the loaded image
        // and not the placeholder. A load error shows nothing.
        binding.btnSetWallpaper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Picasso.get().load(DRAWABLES[binding.viewPager.getCurrentItem()]).placeholder(R.drawable.ic_transparent).into(img_thumb, new Callback() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onSuccess() {
                        PopupMenu popup = new PopupMenu(v.getContext(), v);
                        popup.inflate(R.menu.menu_popup);

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                // Only option_apply_now is handled; returning false for any other
                                // item lets the framework keep processing it.
                                switch (item.getItemId()) {

                                    case R.id.option_apply_now:

                                        // The dialog with home, lock or both options needs API N
                                        // for the flag-taking setBitmap; older devices get the
                                        // plain confirmation instead.
                                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            dialogSetWallpaperOption(DRAWABLES[binding.viewPager.getCurrentItem()]);
                                        } else {
                                            dialogSetWallpaper();
                                        }

                                        return true;
                                    default:
                                        return false;
                                }
                            }
                        });

                        // Force the popup menu to show item icons
                        try {
                            // Reads PopupMenu's private mPopup field by reflection and calls its
                            // setForceShowIcon(true) so item icons are drawn; any failure is
                            // ignored and the menu still opens without icons.
                            Field field = PopupMenu.class.getDeclaredField("mPopup");
                            field.setAccessible(true);
                            Object popup1 = null;

                            popup1 = field.get(popup);

                            popup1.getClass()
                                    .getDeclaredMethod("setForceShowIcon", new Class[]{boolean.class})
                                    .invoke(popup1, true);
                        } catch (Exception ignored) {

                        }

                        popup.show();

                    }

                });


            }
        });
    }


    /**
     * The null checks are needed because the ads exist only if the device was online when onCreate
     * ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == GALLERY_RESULT) {
            // The two checked indices match the order of the request array: READ first, WRITE
            // second.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                // At most one flag is true, because each click clears the other two, so exactly
                // one action resumes after the grant.
                if (save_click) {
                    save_functionality();
                }
                if (share_click) {
                    share_functionality();
                }
                if (whatsapp_click) {
                    whatsapp_functionality();
                }

            } else {
                // Any denial of either permission leads to the settings dialog instead of retrying
                // the action.
                permssiondialog();
            }
        } else {
            // Other request codes go to the superclass, which dispatches them to fragments.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    // View Adapter class
    public class ViewAdapter extends PagerAdapter {

        /**
         * Holds the activity passed to the constructor; the adapter itself reads outer members
         * through WallpaperViewActivity.this.
         */
        public WallpaperViewActivity dp_images_fragment;


        // ViewAdapter Constructor
        public ViewAdapter(WallpaperViewActivity dp_images_fragment, int[] image_arry) {
            this.dp_images_fragment = dp_images_fragment;
            DRAWABLES = image_arry; // drawable resource ids of the wallpapers
        }

        @Override
        public int getCount() {
            // The page count comes from the shared array, so the pager and every action agree on
            // the valid index range.
            return DRAWABLES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its root view, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) WallpaperViewActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent and then added to the container by hand, which ViewPager
            // requires before the view is returned as the page key.
            View itemView = inflater.inflate(R.layout.fragment_image, null);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.wall_img);

            // setting image to imageView
            imageView.setImageResource(DRAWABLES[position]);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Casts the page key to RelativeLayout, so the root of fragment_image has to be a
            // RelativeLayout or this throws ClassCastException.
            container.removeView((RelativeLayout) object);
        }
    }

}
