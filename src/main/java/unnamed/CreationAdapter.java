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

/**
 * Lists saved creations. Each row shows a thumbnail, a date and time read from the file name, and
 * share and delete buttons.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.AlbumViewHolder> {

    public Activity activity;
    public ArrayList<String> paths;

    public CreationAdapter(Activity myCreationActivity, ArrayList<String> path) {
        this.activity = myCreationActivity;
        this.paths = path;
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.__adapter_album, parent, false);
        return new AlbumViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int i) {
        Uri parse = Uri.parse(this.paths.get(i).toString());
        holder.thumbnail.setImageURI(parse);
        String path = this.paths.get(i).toString();
        // file name is "<yyyyMMdd>_<HHmmss>.<ext>"
        String[] split = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")).split("_");
        Date time = null;
        try {
            // split[1] is the HHmmss part. For example, 143005 is shown as 02:30 PM.
            time = new SimpleDateFormat("HHmmss", Locale.ENGLISH).parse(split[1]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // No locale is given here, so the device default decides the AM/PM text.
        String format = new SimpleDateFormat("hh:mm a").format(time);
        Date date2 = null;
        try {
            date2 = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(split[0]);
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        // Also formatted in the device default locale, as day/month/year.
        String format2 = new SimpleDateFormat("dd/MM/yyyy").format(date2);
        String str = format2 + " " + format;
        holder.dateText.setText(format2 + " " + format);
        // The position is captured at bind time. The listeners keep this index until the row is
        // bound again.
        int i2 = i;
        holder.thumbnail.setOnClickListener(new OpenCreationClickListener(this, i2, parse, str, path));
        holder.shareButton.setOnClickListener(new ShareCreationClickListener(this, parse));
        holder.deleteButton.setOnClickListener(new DeleteCreationClickListener(this, parse, i2));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public void removeImage(String str, int i) {
        // Deletion runs 100 ms later on the thread that built this Handler. That thread must have
        // a Looper.
        new Handler().postDelayed(new DeleteImageTask(this, str, i), 100);
    }

    /**
     * Holds the four child views, looked up once per inflated row.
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
