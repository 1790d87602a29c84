/*
 * Shows the images of one album in a grid with a camera cell at index 0, and lets the user select
 * pictures up to maxCount in total. That total counts both the paths already in the static
 * BitmapScaler.pathList and the ones picked on this screen, which are tracked in selectedCount and
 * map. Tapping tvMore copies the picked paths into pathList, while a camera photo is appended in
 * onActivityResult. Both paths set RESULT_OK and finish, which in turn closes ImageAlbumActivity.
 * onDestroy clears the selected flags on the album's items.
 */
package com.prinetra.university.find.picture;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.adapter.ImageGridAdapter;
import com.prinetra.university.util.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridActivity extends MyActivity {
    private static final String TAG = "ImageGridActivity";
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.gridView)
    GridView gridView;

    private List<ImageItem> images;
    private AlbumLoader albumLoader;
    /**
     * This is the cap on pathList plus the current selection, and it is shown as the denominator
     * in the tvMore label.
     */
    private final int maxCount = 5;
    /**
     * Each key is also its own value, so the map works as a set of the paths picked here, and a
     * duplicate path collapses to one entry.
     */
    public Map<String, String> map = new HashMap<String, String>();
    /**
     * Counts the items toggled on in this screen, and the click handler keeps it in step with
     * map's size.
     */
    private int selectedCount = 0;

    public ImageGridActivity() {
    }

    @Override
    public void myInit() {
        initView();
        setupListeners();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.interact_image_grid;
    }

    private void initView() {
        ButterKnife.bind(this);
        albumLoader = AlbumLoader.getInstance();
        albumLoader.init(getApplicationContext());
        tvBack.setVisibility(View.GONE);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText(R.string.cancel);
        tvTitle.setText(getIntent().getStringExtra("album_name"));
        // The label starts with the count already in pathList, since nothing has been selected
        // here yet. For example, 2 stored paths show 2 out of 5.
        tvMore.setText("完成(" + BitmapScaler.pathList.size() + "/" + maxCount + ")");
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        if (getIntent() != null) {
            // When the position extra is missing, it defaults to -1 and images stays null.
            int position = getIntent().getIntExtra("position", -1);
            if (position != -1) {
                // This uses the same index that the album list passed, so the bucket order must
                // match the one ImageAlbumActivity showed.
                ImageBucket bucket = albumLoader.getImageBuckets(false).get(position);
                images = bucket.imageList;
            }
        }

        adapter = new ImageGridAdapter(this, images);
        gridView.setAdapter(adapter);
    }

    private void setupListeners() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Cell 0 is the camera, so grid cell n shows images[n - 1].
                if (position > 0) {
                    ImageItem item = images.get(position - 1);
                    String path = images.get(position - 1).path;
                    // Below the cap, any item can be toggled. For example, with 2 paths in
                    // pathList and selectedCount 2, 4 < 5 holds, so one more item can be selected
                    // and the label becomes 5/5.
                    if (BitmapScaler.pathList.size() + selectedCount < maxCount) {
                        item.setSelected(!item.selected);
                        if (item.selected) {
                            selectedCount++;
                            map.put(path, path);
                        } else {
                            selectedCount--;
                            map.remove(path);
                        }
                        tvMore.setText("完成(" + (BitmapScaler.pathList.size() + selectedCount) + "/" + maxCount + ")");
                    } else if (BitmapScaler.pathList.size() + selectedCount >= maxCount) {
                        if (item.selected) {
                            item.setSelected(false);
                            selectedCount--;
                            map.remove(path);
                        } else {
                            DialogUtils.showToast(ImageGridActivity.this, R.string.hp_find_max_pic);
                        }
                    }

                    // Redraws the grid so the selection marks match the items' flags.
                    adapter.notifyDataSetChanged();
                } else {
                    // the first cell opens the camera
                    camera();
                }
            }
        });
    }

    private ImageGridAdapter adapter;

    @Override
    protected void onDestroy() {
        // Resets every selected item of the album before the screen is destroyed. A null images
        // list is iterated as an empty one.
        for (ImageItem image : images != null ? images : new ArrayList<ImageItem>()) {
            if (image.selected) {
                image.setSelected(false);
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2004) {
            // Clears BitmapScaler.enabled before touching pathList, the same step the tvMore
            // handler takes.
            if (BitmapScaler.enabled) {
                BitmapScaler.enabled = false;
            }

            // The camera path is added only if the capture returned RESULT_OK and pathList still
            // has room, but the screen finishes with RESULT_OK in every case.
            if (BitmapScaler.pathList.size() < maxCount && resultCode == RESULT_OK) {
                BitmapScaler.pathList.add(cameraPath);
            }

            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * camera() sets this just before launching the capture, and onActivityResult reads it back.
     */
    private String cameraPath = "";

    public void camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is named after the current time in milliseconds under the external storage
        // root, and EXTRA_OUTPUT asks the camera app to write the photo to that file.
        File file = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) + ".png");
        cameraPath = file.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        ImageGridActivity.this.startActivityForResult(intent, 2004);
    }

    @OnClick({R.id.tvBack, R.id.tvMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMore:
                // The picked paths are copied out of the map and then appended only while pathList
                // holds fewer than maxCount. For example, with 4 stored paths and 2 picked, only
                // the first picked path is added.
                ArrayList<String> list = new ArrayList<String>();
                for (String s : map.values()) {
                    list.add(s);
                }
                if (BitmapScaler.enabled) {
                    BitmapScaler.enabled = false;
                }

                for (int i = 0; i < list.size(); i++) {
                    if (BitmapScaler.pathList.size() < maxCount) {
                        BitmapScaler.pathList.add(list.get(i));
                    }
                }
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

}
