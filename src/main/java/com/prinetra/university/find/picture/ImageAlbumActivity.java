/*
 * Lists the device's image albums and opens ImageGridActivity for the tapped one, passing the
 * album's index and name. The albums come from the AlbumLoader singleton, and the grid screen
 * looks its album up again by that index, so both screens depend on getImageBuckets(false)
 * returning the same order. When the grid returns with request code 2003, this screen also sets
 * RESULT_OK and finishes, so the caller receives one result for the whole pick.
 */
package com.prinetra.university.find.picture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.adapter.ImageAlbumAdapter;

import java.util.List;

public class ImageAlbumActivity extends MyActivity {
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;

    private List<ImageBucket> albums;
    private AlbumLoader albumLoader;
    private ImageAlbumAdapter adapter;

    /**
     * This bitmap is static, so it outlives this activity; loadAlbums decodes it again from the
     * add-picture drawable on each call.
     */
    public static Bitmap bitmapCache;

    /**
     * The order matters: albums must be loaded before setupGrid builds the adapter from them, and
     * setupGrid binds the views before setupListeners uses tvBack and listView.
     */
    @Override
    public void myInit() {
        loadAlbums();
        setupGrid();
        setupListeners();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.interact_image_album;
    }

    private void loadAlbums() {
        albumLoader = AlbumLoader.getInstance();
        // The long-lived singleton is given the application context rather than this activity.
        albumLoader.init(getApplicationContext());
        albums = albumLoader.getImageBuckets(false);
        bitmapCache = BitmapFactory.decodeResource(getResources(), R.drawable.interact_addpic);
    }

    private void setupGrid() {
        ButterKnife.bind(this);
        tvBack.setVisibility(View.GONE);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText(R.string.cancel);
        tvTitle.setText(R.string.album);

        adapter = new ImageAlbumAdapter(this, albums);

        listView.setAdapter(adapter);
    }

    private void setupListeners() {
        tvBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(ImageAlbumActivity.this, ImageGridActivity.class);
                // The row index matches the albums list because the adapter was built from that
                // same list.
                intent.putExtra("position", position);
                intent.putExtra("album_name", albums.get(position).bucketName);
                startActivityForResult(intent, 2003);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for 2003 closes this screen with RESULT_OK whatever its resultCode. Other
        // request codes are ignored.
        if (requestCode == 2003) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
