/*
 * Supplies grid cells that show a site's name and icon, taking both from two parallel lists at the
 * same position. getView reuses a recycled row when it gets one and otherwise inflates grid_row
 * and caches its text and image views in a ViewHolder tag. It then fills the row, applies a border
 * and sizes the icon in pixels for the screen density.
 */
package com.project.easyUploaderTrial;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter{
	
	/**
	 * Parallel lists: pictures must hold at least as many entries as sites, because getView reads
	 * both at the same position.
	 */
	private ArrayList<String> sites;
	private ArrayList<Integer> pictures;
	/**
	 * Pixel edge lengths for the icon, chosen by screen density in getView.
	 */
	private int lowVal = 75;
	private int medVal = 100;
	private int highVal = 150;
	private int xHighVal = 200;
	private Activity activity;
	
	public ImageAdapter(Activity activity, ArrayList<String> sites, ArrayList<Integer> pictures) { 
		this.activity = activity;
		this.sites = sites;
		this.pictures = pictures;
	}
	
	@Override
    public int getCount() {
        return sites.size();
    }

    @Override
    public String getItem(int position) {
        return sites.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position, so item ids cannot tell rows apart.
        return 0;
    }

    /**
     * Holds a row's child views once, so a recycled row skips the findViewById lookups.
     */
    public static class ViewHolder {
        public ImageView imageView;
        public TextView imageText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        LayoutInflater inflater = activity.getLayoutInflater();

        // Inflate only when there is no recycled row; a recycled row already carries its
        // ViewHolder tag from this branch.
        if (convertView == null) {
            final ViewHolder viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.grid_row, null);
            viewHolder.imageText = (TextView) view.findViewById(R.id.textView1);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(viewHolder);
        } 
        else {
            view = convertView;
        }

        // The cast relies on convertView being a row this adapter created, since only those rows
        // have a ViewHolder as their tag.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.imageText.setText(sites.get(position));
        holder.imageView.setImageResource(pictures.get(position));
        
        //Add a border around the picture
        view.setBackgroundResource(R.drawable.border);
        
        //Change size of all images based on the density of the device
        DisplayMetrics metrics=activity.getResources().getDisplayMetrics();
        int densityDpi = metrics.densityDpi;
        
        ViewGroup.LayoutParams layoutParams = null;
        // Picks the icon size from the density bucket. On a medium-density screen, for example,
        // the icon becomes 100 by 100 pixels.
        switch (densityDpi) {
        case (DisplayMetrics.DENSITY_HIGH): //HDPI
        	holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(highVal, highVal));
        	break;
        	
        case (DisplayMetrics.DENSITY_MEDIUM): //MDPI
        	holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(medVal, medVal));
        	break;
        	
        case (DisplayMetrics.DENSITY_LOW): //LDPI
        	holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(lowVal, lowVal));
        	break;
        	
        // Extra-high density changes the existing layout params in place when there are any, and
        // builds new ones only when the view has none.
        case (DisplayMetrics.DENSITY_XHIGH): // XDPI
        	layoutParams = holder.imageView.getLayoutParams();
        	if (layoutParams == null)
        		holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(xHighVal, xHighVal));
        	else {
        		layoutParams.width = xHighVal;
        		layoutParams.height = xHighVal;
        	}
        	break;
		// Any other density keeps whatever size the row layout already gives the icon.
		default:
			break;
        }
        
        return view;
    }

}
