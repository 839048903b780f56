/*
 * Binds each site to a row with an icon, a message field and an album spinner. Message edits go
 * through one static watcher per site number into Constants.MESSAGES, and album choices go into
 * Constants.ALBUMS_SELECTED and the preferences. The site list, the watchers and currentFocus are
 * static and shared by every adapter instance, so a new adapter replaces the list that existing
 * rows' listeners read. Watchers exist only for numbers below NUM_SITES, so every site number must
 * be in that range.
 */
package com.project.easyUploaderTrial;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class SiteAdapter extends ArrayAdapter<MySite> {

	private static List<MySite> list;
	private final Activity context;
	/**
	 * Holds the site number of the last edited message, or -1 until the first edit.
	 */
	private static int currentFocus = -1;
	/**
	 * Each site has one watcher that all rows share, so a field must drop a site's watcher before
	 * it is reused for another site.
	 */
	private static MyTextWatcher[] watcher = new MyTextWatcher[Constants.NUM_SITES];
	private MyPreferences prefs;
	
	static {
		for(int x = 0; x < Constants.NUM_SITES; x++) watcher[x] = new MyTextWatcher(x);
	}
	
	static class ViewHolder{
		protected Spinner album;
		protected ImageView icon;
		/**
		 * Holds the position the row currently shows. The spinner listener reads it when a
		 * selection happens.
		 */
		protected int position;
	}
	
	public SiteAdapter(Activity context, List<MySite> list){
		super(context, R.layout.select_text_row, list);
		prefs = MyPreferences.getInstance(Constants.CONTEXT);
		this.context = context;
		SiteAdapter.list = list;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		
		View view = convertView;
		if(view == null){
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(R.layout.select_text_row, null);
			final ViewHolder viewHolder = new ViewHolder();
			viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
			viewHolder.album = (Spinner) view.findViewById(R.id.albums);
			viewHolder.position = position;
			((EditText) view.findViewById(R.id.message)).addTextChangedListener(watcher[list.get(position).getNum()]);
			view.setTag(viewHolder);
		} 
		
		final ViewHolder holder = (ViewHolder) view.getTag();
		// A row recycled for another position hands its message field to that position's site.
		if(holder.position != position){
			EditText message = (EditText) view.findViewById(R.id.message);
			// The old watcher is removed before setText, or setText would overwrite the old site's
			// message with the new one's. The new watcher is added after setText, so loading text
			// records no edit.
			message.removeTextChangedListener(watcher[list.get(holder.position).getNum()]);
			message.setText(Constants.MESSAGES[list.get(position).getNum()]);
			message.addTextChangedListener(watcher[list.get(position).getNum()]);
		}
		holder.icon.setImageResource(list.get(position).getImage());
		holder.album.setPrompt("Select " + Constants.INT_TO_STRING.get(list.get(position).getNum()) + " album");
		
		holder.album.setBackgroundResource(R.drawable.abs__btn_cab_done_focused_holo_dark);
		
		// The spinner entries are built when a row is inflated or recycled for another position.
		// "Default Album" always comes first, ahead of the stored album names.
		if(holder.album.getAdapter() == null || holder.position != position){
			List<String> albums = new ArrayList<String>();
			albums.add(Constants.DEFAULT_ALBUM);
			// The album map's keys become the display names. Its values are looked up again in the
			// selection listener.
			for(String s: prefs.getAlbums(Constants.INT_TO_STRING.get(list.get(position).getNum())).keySet()) albums.add(s);
			
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.getContext(), android.R.layout.simple_spinner_item, albums);
			dataAdapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
			holder.album.setAdapter(dataAdapter); 
		}
		// This runs only after both position checks above, because they compare against the old
		// value.
		holder.position = position;
		
		// The listener is attached once per row view. It reads the position the row now shows.
		if(holder.album.getOnItemSelectedListener() == null) {
			holder.album.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
						int itemPosition, long id) {
					// Example: a row inflated for position 0 and recycled for position 3 has
					// holder.position 3, so the selection is stored for the site at 3.
					int num = list.get(holder.position).getNum();
					String service = Constants.INT_TO_STRING.get(num);
					String key = parentView.getItemAtPosition(itemPosition).toString();
					// Android also reports the spinner's initial selection when it is laid out, so
					// the first entry can be recorded here without the user touching it.
					String album = prefs.getAlbums(service).get(key);
					Constants.ALBUMS_SELECTED[num] = album;
					prefs.setSelectedAlbums(service, album);
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {}
				
			});
		}

		return view;
	}
	

	public static class MyTextWatcher implements TextWatcher{
		private int textPosition;
		
		public MyTextWatcher(int textPosition){
			this.textPosition = textPosition;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Each change marks this site as the last edited and copies the field's whole text
			// into MESSAGES at the site's index.
			currentFocus = textPosition;
			Constants.MESSAGES[textPosition] = s.toString();		 
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {}
	}
}
