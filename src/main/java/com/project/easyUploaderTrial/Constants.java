/*
 * Holds the app's shared constants and a few pieces of mutable global state: numeric site indices
 * and their display names, preference-key fragments, OAuth endpoint and callback strings, request
 * codes, and per-site arrays. The static block registers five sites (Facebook, Imgur, Twitter,
 * Tumblr, Dropbox) in INT_TO_STRING and STRING_TO_ICON. It derives NUM_SITES from that
 * registration and sizes MESSAGES, ALBUMS_SELECTED and VIEWS to match, so a site's int constant
 * doubles as its array index. MyPreferences and MySite read these maps to turn indices into names
 * and names into icons.
 */
package com.project.easyUploaderTrial;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public class Constants {
	public static final String SITES = "SITES";
	public static final String ICONS = "ICONS";
	public static final String BUNDLE = "BUNDLE";
	public static final int SELECT_IMAGE = 100;
	/**
	 * Site indices run from 0 to 6, but only 0 through 4 are put into INT_TO_STRING. GDRIVE and
	 * SKYDRIVE therefore add nothing to NUM_SITES and have no slot in the arrays sized by it.
	 */
	public static final int FACEBOOK = 0;
	public static final int IMGUR = 1;
	public static final int TWITTER = 2;
	public static final int TUMBLR = 3;
	public static final int DROPBOX = 4;
	public static final int GDRIVE = 5;
	public static final int SKYDRIVE = 6;
	/**
	 * These display names are also the keys of STRING_TO_ICON, and MyPreferences prefixes them
	 * onto preference keys. "Twitter" + SELECTED_STRING, for example, gives the key
	 * "TwitterSelected".
	 */
	public static final String FACEBOOK_STRING = "Facebook";
	public static final String IMGUR_STRING = "Imgur";
	public static final String TWITTER_STRING = "Twitter";
	public static final String TUMBLR_STRING = "Tumblr";
	public static final String DROPBOX_STRING = "Dropbox";
	public static final String GDRIVE_STRING = "Google Drive";
	public static final String SKYDRIVE_STRING = "SkyDrive";
	/**
	 * The value -1 differs from both LOGGED_IN and LOGGED_OUT, so a lookup that falls back to
	 * DEFAULT can tell a site with no stored state from one that is logged out.
	 */
	public static final int DEFAULT = -1;
	public static final int LOGGED_IN = 1;
	public static final int LOGGED_OUT = 0;
	public static final String SELECTED_STRING = "Selected";
	public static final String LOGGED_ARRAY = "Logged in array";
	public static final String LOGOUT = "Logout";
	public static final String ALBUMS_STRING = "Albums";
	public static final String ID_STRING = "Id";
	public static final String TWITTER_OAUTH_CALLBACK_HOST = "callback";
	public static final String TWITTER_OAUTH_CALLBACK_SCHEME = "oauthflow";
    /**
     * Joins scheme and host with "://". Twitter, Imgur and Dropbox use the same scheme and host,
     * so their callback URLs are identical strings, while Tumblr uses its own scheme.
     */
    public static final String TWITTER_OAUTH_CALLBACK_URL = TWITTER_OAUTH_CALLBACK_SCHEME + "://" + TWITTER_OAUTH_CALLBACK_HOST;
    public static final String TWITTER_REQUEST_URL = "https://api.twitter.com/oauth/request_token";
    public static final String TWITTER_ACCESS_URL = "https://api.twitter.com/oauth/access_token";
    public static final String TWITTER_AUTHORIZE_URL = "https://api.twitter.com/oauth/authorize";
	public static final String OAUTH_TOKEN = "oauth_token";
	public static final String OAUTH_TOKEN_SECRET = "oauth_token_secret";

    public static final String TWITTER_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    public static final String TWITTER_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	public static final String TWITTER_TOKEN_KEY = "TWITTER_TOKEN_KEY";
	public static final String TWITTER_TOKEN_SECRET = "TWITTER_TOKEN_SECRET";
    public static final String CONSUMER_KEY = "consumer_key";
    public static final String CONSUMER_SECRET = "consumer_secret";
    public static final String CALLBACK = "callback";
    public static final String OAUTH_VERIFIER = "oauth_verifier";
	public static final String PATHS = "Paths";

	public static final String TWITPIC_API_KEY = "YOUR_TWITPIC_API_KEY";
	public static final String MESSAGE_CONNECTION = "You must be connected to the Internet to upload images";

	public static final String REQUEST_TOKEN_ENDPOINT_URL = "request_token_endpoint_url";
    public static final String ACCESS_TOKEN_ENDPOINT_URL = "access_token_endpoint_url";
    public static final String AUTHORIZATION_WEBSITE_URL = "authorization_website_url";

	public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
	
	public static final int PROGRESS = 103;
	public static final int MESSAGE = 102;
	public static final int UPLOAD = 101;
	public static final int MAX_TWITTER = 109;
	public static Context CONTEXT;
	/**
	 * Declared volatile so a write made on one thread is seen by reads on any other thread without
	 * extra locking.
	 */
	public static volatile int CHECKED_RESULT = -1;
	/**
	 * Built at its declaration, which runs before the static block because static initializers run
	 * in textual order. If the block were moved above this line, its put calls would hit a null
	 * map.
	 */
	public static HashMap<Integer, String> INT_TO_STRING = new HashMap<Integer, String>();
	/**
	 * A blank final that the static block assigns exactly once, from the size of INT_TO_STRING (5
	 * with the current puts).
	 */
	public static final int NUM_SITES;
	
	public static final String KEYS = "keys";
	public static final String VALUES = "values";
	public static final String VALIDATION = "VALIDATION";
	public static final String TOKEN = "token";
	public static final String TOKEN_SECRET = "token_secret";
	public static final String NUM = "NUM";
	
	public static final String DEFAULT_ALBUM = "Default Album";
	public static HashMap<String, Integer> STRING_TO_ICON;
	
	public static final String IMGUR_DEVELOPER_KEY_NO_AUTH = "YOUR_IMGUR_DEVELOPER_KEY";
    public static final String FACEBOOK_TOKEN = "access_token";
    public static final String FACEBOOK_EXPIRES = "expires_in";
    public static final int LIMIT = 200;
    
    public static final String ACCOUNT_USERNAME = "account_username";
    public static final String ACCESS_TOKEN = "access_token";
    
    public static final String IMGUR_AUTHORIZATION = "Authorization";
    /**
     * Both prefixes end in a space because the token or client id is appended directly to form the
     * Authorization header value, e.g. IMGUR_BEARER + token.
     */
    public static final String IMGUR_BEARER = "Bearer ";
    public static final String IMGUR_CLIENT_ID = "Client-ID ";

    public static final String IMGUR_CONSUMER_KEY = "YOUR_IMGUR_CONSUMER_KEY";
    public static final String IMGUR_CONSUMER_SECRET = "YOUR_IMGUR_CONSUMER_SECRET";
    public static final String IMGUR_REQUEST_URL = "https://api.imgur.com/oauth2/request_token";
    public static final String IMGUR_AUTHORIZE_URL = "https://api.imgur.com/oauth2/authorize";
    public static final String IMGUR_ACCESS_URL = "https://api.imgur.com/oauth2/access_token";
    public static final String IMGUR_OAUTH_CALLBACK_SCHEME = "oauthflow";
    public static final String IMGUR_OAUTH_CALLBACK_HOST = "callback";
    public static final String IMGUR_OAUTH_CALLBACK_URL = IMGUR_OAUTH_CALLBACK_SCHEME + "://" + IMGUR_OAUTH_CALLBACK_HOST;
    public static final String IMGUR_ACCESS_TOKEN = "IMGUR_ACCESS_TOKEN";
    public static final String IMGUR_ACCOUNT_USERNAME = "IMGUR_ACCOUNT_USERNAME";
    public static final String IMGUR_REFRESH_TOKEN_KEY = "IMGUR_REFRESH_TOKEN_KEY";
    public static final String REFRESH_TOKEN = "refresh_token";
    
    /**
     * Note that VERIFIED is 0 and NOT_VERIFIED is 1, the reverse of the LOGGED_IN/LOGGED_OUT
     * pairing.
     */
    public static final int NOT_VERIFIED = 1;
    public static final int VERIFIED = 0;
    
    /**
     * Indexed by site constant, e.g. MESSAGES[TWITTER] is slot 2; the static block fills each slot
     * with "" so no slot starts out null.
     */
    public static String[] MESSAGES;
    /**
     * Also indexed by site constant; every slot starts as DEFAULT_ALBUM.
     */
    public static String[] ALBUMS_SELECTED;
    public static final String SELECTED_ALBUM = "Selected Album";
    public static final String MY_PARCEL = "My Parcel";
    public static final String PHOTOS_STRING = "/photos";
    /**
     * The reference is final, but the map's contents can still change; entries iterate in
     * ascending key order.
     */
    public static final TreeMap<Integer, View> IMAGE_VIEWS;
    
    /**
     * Sized to NUM_SITES; every slot stays null until some code stores a view in it.
     */
    public static View[] VIEWS;
    public static final String DEFAULT_MESSAGE = "Uploaded via Easy Uploader";
    public static final String DEFAULT_MESSAGE_HINT = "Default message";
    
    public static ArrayList<String> IMGUR_URL;

    public static final String DROPBOX_CALLBACK_STRING = "oauth_callback";
	public static final String DROPBOX_OAUTH_CALLBACK_HOST = "callback";
	public static final String DROPBOX_OAUTH_CALLBACK_SCHEME = "oauthflow";
	public static final String DROPBOX_CONSUMER_KEY = "YOUR_DROPBOX_CONSUMER_KEY";
	public static final String DROPBOX_CONSUMER_SECRET = "YOUR_DROPBOX_CONSUMER_SECRET";
	public static final String DROPBOX_TOKEN_KEY = "DROPBOX_TOKEN_KEY";
	public static final String DROPBOX_TOKEN_SECRET = "DROPBOX_TOKEN_SECRET";
	public static final String DROPBOX_OAUTH_CALLBACK_URL = DROPBOX_OAUTH_CALLBACK_SCHEME + "://" + DROPBOX_OAUTH_CALLBACK_HOST;
    public static final String DROPBOX_REQUEST_URL = "https://api.dropbox.com/1/oauth/request_token/";
    public static final String DROPBOX_ACCESS_URL = "https://api.dropbox.com/1/oauth/access_token/";
    public static final String DROPBOX_AUTHORIZE_URL = "https://www.dropbox.com/1/oauth/authorize/";
	public static final String DROPBOX_PHOTOS_STRING = "Photos";
	
	public static final String TUMBLR_OAUTH_CALLBACK_HOST = "callback";
	public static final String TUMBLR_OAUTH_CALLBACK_SCHEME = "oauthflow-tumblr";
	public static final String TUMBLR_OAUTH_CALLBACK_URL = TUMBLR_OAUTH_CALLBACK_SCHEME + "://" + TUMBLR_OAUTH_CALLBACK_HOST;
	public static final String TUMBLR_REQUEST_URL = "https://www.tumblr.com/oauth/request_token";
	public static final String TUMBLR_ACCESS_URL = "https://www.tumblr.com/oauth/access_token";
	public static final String TUMBLR_AUTHORIZE_URL = "https://www.tumblr.com/oauth/authorize";
	public static final String TUMBLR_CONSUMER_KEY = "YOUR_TUMBLR_CONSUMER_KEY";
	public static final String TUMBLR_CONSUMER_SECRET = "YOUR_TUMBLR_CONSUMER_SECRET";
	public static final String TUMBLR_TOKEN_KEY = "TUMBLR_TOKEN_KEY";
	public static final String TUMBLR_TOKEN_SECRET = "TUMBLR_TOKEN_SECRET";
	public static String TUMBLR_PRIMARY_URL = "Tumblr primary";

	/**
	 * Matches one key=value pair of a query or fragment string. Group 1 is the key, with no '#',
	 * '&' or '='; group 2 is the value, up to the next '&'. "a=1&b=2" yields ("a","1") then
	 * ("b","2").
	 */
	public static final String OAUTH2_REGEX = "([^#&=]+)=([^&]*)";

	static {
		// Only these five puts exist, so any array sized by NUM_SITES covers indices 0 to 4.
		INT_TO_STRING.put(FACEBOOK, FACEBOOK_STRING);
		INT_TO_STRING.put(IMGUR,IMGUR_STRING);
		INT_TO_STRING.put(TWITTER, TWITTER_STRING);
		INT_TO_STRING.put(TUMBLR, TUMBLR_STRING);
		INT_TO_STRING.put(DROPBOX, DROPBOX_STRING);
		// Taken from the map's size, so adding or removing a put above changes NUM_SITES and the
		// length of MESSAGES, ALBUMS_SELECTED and VIEWS.
		NUM_SITES = INT_TO_STRING.size();

		// Keyed by the same five names. MyPreferences.getAllLoggedIn walks these keys to decide
		// which sites to check.
		STRING_TO_ICON = new HashMap<String, Integer>();
		STRING_TO_ICON.put(FACEBOOK_STRING, R.drawable.facebook_icon);
		STRING_TO_ICON.put(IMGUR_STRING, R.drawable.imgur_icon);
		STRING_TO_ICON.put(TWITTER_STRING, R.drawable.twitter_icon);
		STRING_TO_ICON.put(TUMBLR_STRING,R.drawable.tumblr_icon);
		STRING_TO_ICON.put(DROPBOX_STRING,R.drawable.dropbox_icon);

		IMAGE_VIEWS = new TreeMap<Integer, View>();

		// Filled with empty strings so callers can read any slot without a null check.
		MESSAGES = new String[NUM_SITES];
		for (int x = 0; x < MESSAGES.length; x++)
			MESSAGES[x] = "";

		ALBUMS_SELECTED = new String[NUM_SITES];
		for (int x = 0; x < ALBUMS_SELECTED.length; x++)
			ALBUMS_SELECTED[x] = DEFAULT_ALBUM;
		
		VIEWS = new View[NUM_SITES];

		IMGUR_URL = new ArrayList<String>();
	}
}
