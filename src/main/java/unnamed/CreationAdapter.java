/*
 * Binds saved image paths to album rows in a RecyclerView. Each row shows a thumbnail and a
 * date/time label taken from the file name. Each row also gets open, share and delete listeners
 * that capture that row's position, URI and path. Deletion happens later through removeImage,
 * which posts a DeleteImageTask that edits paths and refreshes this adapter.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.AlbumViewHolder> {

    public Activity activity;
    public ArrayList<String> paths;

    public CreationAdapter(Activity myCreationActivity, ArrayList<String> paths) {
        this.activity = myCreationActivity;
        this.paths = paths;
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.__adapter_album, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        // The stored path is parsed as a URI so the thumbnail and the share and delete listeners
        // can use it directly.
        Uri uri = Uri.parse(this.paths.get(position));
        holder.thumbnail.setImageURI(uri);
        String path = this.paths.get(position);
        // file name is "<yyyyMMdd>_<HHmmss>.<ext>"
        String[] split = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")).split("_");
        Date time = null;
        try {
            time = new SimpleDateFormat("HHmmss", Locale.ENGLISH).parse(split[1]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The output patterns use the default locale and a 12-hour clock, so "153045" is shown as
        // "03:30 PM" and the seconds are dropped.
        String timeText = new SimpleDateFormat("hh:mm a").format(time);
        Date date2 = null;
        try {
            date2 = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(split[0]);
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        String dateText = new SimpleDateFormat("dd/MM/yyyy").format(date2);
        String dateTime = dateText + " " + timeText;
        holder.dateText.setText(dateTime);
        // New listeners are made on every bind, so each one holds the position as it was at bind
        // time.
        holder.thumbnail.setOnClickListener(new OpenCreationClickListener(this, position, uri, dateTime, path));
        holder.shareButton.setOnClickListener(new ShareCreationClickListener(this, uri));
        holder.deleteButton.setOnClickListener(new DeleteCreationClickListener(this, uri, position));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public void removeImage(String path, int position) {
        // new Handler() attaches to the calling thread's Looper. The delete and list update
        // therefore run on that thread about 100 ms later, not inside this call.
        new Handler().postDelayed(new DeleteImageTask(this, path, position), 100);
    }

    /**
     * The view lookups are done once per holder, when the holder is created, and reused for every
     * later bind.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView deleteButton;
        public ImageView shareButton;
        public TextView dateText;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.imageView);
            this.deleteButton = itemView.findViewById(R.id.imgDelete);
            this.shareButton = itemView.findViewById(R.id.imgShare);
            this.dateText = itemView.findViewById(R.id.textView);
        }
    }

}
