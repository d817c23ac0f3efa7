/*
 * Lists color swatches from a list of color ints and marks one as selected. getView sets each
 * swatch's background to its color. The swatch at selectedPosition gets a border in colorPrimary,
 * and every other swatch gets a white border. selectedPosition starts at the int default of 0, so
 * the first swatch is marked until a caller changes it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TemplateAdapter extends BaseAdapter {
    public Context context;
    /**
     * This field is overwritten on every getView call, so it only holds the swatch view bound most
     * recently.
     */
    public CircleImageView colorView;
    public ArrayList<Integer> colors;
    public int selectedPosition;
    public LayoutInflater inflater;

    public TemplateAdapter(Context context, ArrayList<Integer> list) {
        this.context = context;
        this.colors = list;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.colors.size();
    }

    @Override
    public Object getItem(int i) {
        // The item is returned as the boxed Integer color value, not as a view or an index.
        return this.colors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.__color_adapter, null);
        }
        colorView = view.findViewById(R.id.img_theme);
        colorView.setBackgroundColor(this.colors.get(i));
        // Both branches set the border, so a recycled row never keeps a highlight left over from
        // the row it showed before.
        if (this.selectedPosition == i) {
            colorView.setBorderColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            colorView.setBorderColor(Color.WHITE);
        }
        return view;
    }

}
