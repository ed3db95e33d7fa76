/*
 * Supplies the rows of a list of video sites, each inflated from videos_sitel_ayout and showing
 * the site's image and name. Rows are recycled: the first bind of a row caches its image and text
 * views in a holder stored as the view tag, and later binds read the holder back from the tag. The
 * list passed in is kept by reference, so changes to it appear once notifyDataSetChanged is
 * called.
 */
package com.zalnedor.mickenet.hdvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class FileAdapter_videoSites__ extends BaseAdapter {

    private Context context;
    private ArrayList<ItemsVideosSite> list;
    private LayoutInflater mInflater;
    private viewHolderForVideosSite viewHolderForVideosSite__;
    private String videoSiteNames;
    public FileAdapter_videoSites__(Context pContext, ArrayList<ItemsVideosSite> pList) {
        context = pContext;
        list = pList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            viewHolderForVideosSite__ = new viewHolderForVideosSite();
            view = mInflater.inflate( R.layout.videos_sitel_ayout, viewGroup, false);
            viewHolderForVideosSite__.siteImage = view.findViewById(R.id.videosSiteImage_);
            viewHolderForVideosSite__.siteName = view.findViewById(R.id.videosSiteName_);
            view.setTag(viewHolderForVideosSite__);
        } else {
            viewHolderForVideosSite__ = (viewHolderForVideosSite) view.getTag();
        }

        ItemsVideosSite itemsVideosSite = (ItemsVideosSite) getItem(i);
        // Only a non-null item is bound; a null entry leaves a recycled row showing its previous
        // site.
        if (itemsVideosSite != null) {
            viewHolderForVideosSite__.siteImage.setImageDrawable(itemsVideosSite.getSiteImage());
            viewHolderForVideosSite__.siteName.setText(itemsVideosSite.getSiteName());
        }

        return view;
    }
}
