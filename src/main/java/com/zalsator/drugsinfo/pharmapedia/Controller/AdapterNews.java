/*
 * Feeds a RecyclerView whose list mixes news items and native ads, choosing a row layout by each
 * object's runtime type. getItemViewType marks UnifiedNativeAd objects as ad rows and everything
 * else as news rows. onCreateViewHolder inflates the matching layout and onBindViewHolder fills
 * it, handing ads to LoadAds to populate. Each news row's share button calls sharePost, which
 * writes the row's current picture to the app cache and sends it with the title and description to
 * WhatsApp, or sends the text alone when there is no picture.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zalsator.drugsinfo.pharmapedia.BuildConfig;
import com.zalsator.drugsinfo.pharmapedia.Models.NewsFeedModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.utils.LoadAds;
import com.zalsator.drugsinfo.pharmapedia.utils.UnifiedNativeAdViewHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AdapterNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller, not copied. Any object that is not a UnifiedNativeAd must be a
     * NewsFeedModel, or the cast in onBindViewHolder fails.
     */
    private ArrayList<Object> arrayList ;
    private Context acontext ;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    public AdapterNews(Context context , ArrayList<Object> items) {
        arrayList = items ;
        acontext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh;
        View view;
        switch (viewType){
            case UNIFIED_NATIVE_AD_VIEW_TYPE: {
                // Ad rows are inflated with the parent's context and news rows with the adapter's
                // context.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified,viewGroup, false);
                vh = new UnifiedNativeAdViewHolder(view);
                break;
            }
            case MENU_ITEM_VIEW_TYPE:
            default: {
                LayoutInflater inflater = LayoutInflater.from(acontext);
                view = inflater.inflate(R.layout.newsfeed_singleitem, viewGroup, false);
                vh = new MyViewHolder(view);
            }
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType){
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                // getItemViewType returns the ad type only for a UnifiedNativeAd, so this cast
                // holds.
                UnifiedNativeAd nativeAd = (UnifiedNativeAd) arrayList.get(position);
                LoadAds.getInstance(acontext).populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder) holder).getAdView());
                break;
                case MENU_ITEM_VIEW_TYPE:
                default: {
                    final MyViewHolder holder1=(MyViewHolder) holder;
                    NewsFeedModel feedModel=(NewsFeedModel)arrayList.get(position);
                    // Glide loads the image asynchronously, so the ImageView may still hold no
                    // bitmap when share is tapped; sharePost checks for that.
                    Glide.with(acontext).load(feedModel.getImage()).into(holder1.imageView);
                    holder1.name.setText(feedModel.getTitle().toString());
                    holder1.des.setText(feedModel.getDescription().toString());
                    holder1.time.setText(feedModel.getTimeStamp());
                    // Each bind sets a new listener on the recycled holder, replacing the old one,
                    // so a share always uses this position's item.
                    holder1.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sharePost(holder1 , feedModel.getImage());
                        }
                    });
                }
        }
    }
    /**
     * A non-empty image URL shares the picture now shown in the row along with the text. An empty
     * URL, or a picture not loaded yet, shares text only. A null img throws here.
     */
    private void sharePost(MyViewHolder holder , String img){

        // Both tests are needed: an empty URL means there is no picture, and a drawable that is
        // not a BitmapDrawable, or no drawable at all, gives no Bitmap to write.
        if(!img.isEmpty() && holder.imageView.getDrawable() instanceof BitmapDrawable) {

        try {
            Bitmap bitmap = ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap();

            File cachePath = new File(acontext.getCacheDir(), "images");
            cachePath.mkdirs();
            // The fixed name image.png means each share overwrites the previous file. PNG is
            // lossless, so the quality argument of 100 has no effect.
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();


            File newFile = new File(cachePath, "image.png");
            // FileProvider needs a provider declared under this authority whose paths cover the
            // cache images folder, or this call throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(acontext, BuildConfig.APPLICATION_ID+".provider", newFile);

            if (contentUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setDataAndType(contentUri, acontext.getContentResolver().getType(contentUri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // The text is built as HTML and converted back to plain text, so the title comes
                // first, then the description, then a store link made from the package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<b>" + holder.name.getText().toString() + "</b>"
                        + "<p>" + holder.des.getText().toString() + "</p><p>App link:https://play.google.com/store/apps/details?id=" + acontext.getPackageName() + "</p>").toString());
                shareIntent.setType("image/png");
                // Limits the send to WhatsApp; the read-permission flag lets that app open the
                // content URI.
                shareIntent.setPackage("com.whatsapp");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                acontext.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        }
        else{
            try {
                // Throws NameNotFoundException when WhatsApp is not installed
                acontext.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

                // Same text as the image branch, but typed text/plain and with no stream attached.
                Intent shareIntent= new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<b>" + holder.name.getText().toString() + "</b>"
                        + "<p>" + holder.des.getText().toString() + "</p><p>App link:https://play.google.com/store/apps/details?id=" + acontext.getPackageName() + "</p>").toString());
                shareIntent.setType("text/plain");
                shareIntent.setPackage("com.whatsapp");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                acontext.startActivity(Intent.createChooser(shareIntent, "Choose an app"));


            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(acontext,"WhatsApp not Installed",Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
       Object recyclerViewItem = arrayList.get(position);
        if (recyclerViewItem instanceof UnifiedNativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }
}
