/*
 * Shows images full screen in a pager, taking a list of relative URLs from the intent, starting at
 * a given index and closing on a single tap. The pager's count is allCount rather than the list
 * size, so on screens that are neither find nor hp it can report more pages than are loaded. When
 * a page at the middle or past the end is built, loadMore fetches the next server page for cid in
 * the background and appends its URLs to the same list the adapter reads. page holds the next
 * server page, and loadingMore keeps fetches from overlapping.
 */
package com.prinetra.university.find.picture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.MyViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class ImageViewActivity extends Activity {
	private static final String TAG = "ImageViewActivity";
	@BindView(R.id.viewpager)
	MyViewPager viewpager;
	@BindView(R.id.imgNumTv)
	TextView imgNumTv;

	private PagerAdapter adapter;
	/**
	 * initData replaces this with the intent's list, and the adapter keeps that same reference, so
	 * URLs that loadMore appends are visible to the pager.
	 */
	private ArrayList<String> urls = new ArrayList<>();
	/**
	 * This is the next server page to request. It starts from the intent's page extra, which
	 * defaults to 1, and advances after each successful fetch.
	 */
	public int page;
	private String cid;
	/**
	 * The total number of images, used both as the pager's count and in the page label.
	 */
	public int allCount;
	private Boolean isFind;
	private Boolean isHp;
	/**
	 * This is set while a fetch runs so that instantiateItem does not start another one. It is
	 * cleared on a result or an exception.
	 */
	private boolean loadingMore;

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// The label is 1-based. For example, position 0 with allCount 20 is formatted through
			// img_page with 1 and 20.
			imgNumTv.setText(getString(R.string.img_page, (position + 1), allCount));
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.interact_image_view);

		bindViews();
		initData();
		setupListeners();
	}

	private void bindViews() {
		ButterKnife.bind(this);
	}

	private void initData() {
		Intent intent = getIntent();
		int pos = intent.getIntExtra("id", 0);
		page = intent.getIntExtra("page", 1);
		cid = intent.getStringExtra("cid");
		urls = intent.getStringArrayListExtra("urls");
		isFind = intent.getBooleanExtra("is_find", false);
		isHp = intent.getBooleanExtra("is_hp", false);
		// On find or hp screens the count is just the list size. Otherwise the caller may pass a
		// larger all_count, which defaults to the list size. A null list gives 0 pages.
		if (isFind || isHp) {
			allCount = urls != null ? urls.size() : 0;
		} else {
			allCount = urls != null ? intent.getIntExtra("all_count", urls.size()) : 0;
		}

		if (urls != null) {
			imgNumTv.setText(getString(R.string.img_page, (pos + 1), allCount));
			// The counter is hidden on hp screens and shown otherwise.
			imgNumTv.setVisibility(isHp ? View.GONE : View.VISIBLE);
		}

		adapter = new ImagePagerAdapter(urls);
		viewpager.setAdapter(adapter);
		// setCurrentItem comes after setAdapter so the pager has pages to jump to.
		viewpager.setCurrentItem(pos);
	}

	private void setupListeners() {
		viewpager.addOnPageChangeListener(pageChangeListener);
		// A single tap anywhere on the pager closes the viewer.
		viewpager.setOnSingleTouchListener(new MyViewPager.OnSingleTouchListener() {
			@Override
			public void onSingleTouch() {
				finish();
			}
		});
	}

	private class ImagePagerAdapter extends PagerAdapter {
		private ArrayList<String> urls;
		private LayoutInflater inflater;

		ImagePagerAdapter(ArrayList<String> urls) {
			this.urls = urls;
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return allCount;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			DialogUtils.logDebug(TAG, "view image pos:" + position);
			// load the next page when reaching the middle or the end of the loaded urls
			if ((position == urls.size() / 2 || position > urls.size() - 1) && allCount > 12 && !isFind && !loadingMore) {
				loadMore();
			}
			View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
			// Positions not yet covered by urls get the inflated layout with no image requested.
			if (position < urls.size()) {
				// The stored URLs are relative, so the constant prefix is added in front.
				String imageUri = Constants.IMAGE_URL_PREFIX + urls.get(position);
				DialogUtils.logDebug(TAG, "view image url:" + imageUri);
				ImageLoader.getInstance().displayImage(imageUri, imageView, Constants.IMAGE_DISPLAY_OPTIONS, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						spinner.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						String message = null;
						// The failure type is only turned into a debug message, and the spinner is
						// hidden either way.
						switch (failReason.getType()) {
							case IO_ERROR:
								message = "Input/Output error";
								break;
							case DECODING_ERROR:
								message = "Image can't be decoded";
								break;
							case NETWORK_DENIED:
								message = "Downloads are denied";
								break;
							case OUT_OF_MEMORY:
								message = "Out Of Memory error";
								break;
							case UNKNOWN:
								message = "Unknown error";
								break;
						}
						DialogUtils.logDebug(TAG, message);

						spinner.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						spinner.setVisibility(View.GONE);
					}
				});
			}

			// Each page's root layout is added to the container and returned as its key, which is
			// what isViewFromObject compares against.
			container.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Since the key object is the page view itself, identity decides the match.
			return view.equals(object);
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager keeps no adapter state across recreation.
			return null;
		}
	}

	private void loadMore() {
		// This is set before the task starts so pages built meanwhile do not queue a second
		// request.
		loadingMore = true;
		new ProgressExecutor(this) {

			@Override
			public void onSuccess(Object result) {
				Boolean ret = (Boolean) result;
				onResult(ret);
			}

			@Override
			public Object doInBackground() throws Exception {
				// The Boolean result reaches onResult through onSuccess, and exceptions go to
				// handleException.
				Boolean ret = fetchUrls();
				return ret;
			}

			public Boolean fetchUrls() throws Exception {
				String url = "http://www.university-app.example/yd/v3college/xyfg?cid=" + cid + "&page=" + page;
				DialogUtils.logDebug(TAG, "url:" + url);

				String json = HttpClientProvider.getHttpClient(getContext()).get(url);
				DialogUtils.logDebug(TAG, "json:" + json);
				JSONObject allJson = new JSONObject(json);

				// Code "200" carries data, "9001" is passed to postProgress and counts as a
				// failure, and any other code also counts as a failure.
				String code = allJson.getString("code");
				if ("200".equals(code)) {
					JSONObject data = allJson.getJSONObject("extraData");
					String info = data.get("info").toString();
					DialogUtils.logDebug(TAG, "info:" + info);
					// An empty array, or any text containing false, counts as success with nothing
					// added, so page still advances.
					if ("[]".equals(info) || info.contains("false")) {
						return true;
					}

					// This strips brackets, quotes and backslashes, then splits on commas. For
					// example, ["a.jpg","b\/c.jpg"] becomes a.jpg and b/c.jpg, which are appended
					// to urls.
					String[] infos = info.replaceAll("\\[|\\]|\"|\\\\", "").split(",");
					for (int i = 0; i < infos.length; i++) {
						urls.add(infos[i]);
					}
					return true;
				} else if ("9001".equals(code)) {
					postProgress("9001", null);
					return false;
				}

				return false;
			}

			public void onResult(Boolean ret) {
				loadingMore = false;
				// On failure the whole URL list is cleared, so later pages have nothing to show,
				// while on success page advances by one.
				if (!ret) {
					urls.clear();
				} else {
					page++;
				}
				// Tells the pager the data changed so it rereads getCount and the pages it builds
				// next see the new URLs.
				adapter.notifyDataSetChanged();
			}

			@Override
			public void handleException(Exception e) {
				// The flag is cleared on an error too, so a later page build can try the fetch
				// again.
				loadingMore = false;
				super.handleException(e);
			}
		}.executeQuietly();
	}
}
