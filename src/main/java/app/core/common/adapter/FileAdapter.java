/*
 * Binds each item of a list to a file_item row, showing its title and the image decoded from the
 * file at its subtitle path. The raw list is kept as given, and each item is cast to LinkEntry
 * when it is bound.
 */
package app.core.common.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.LinkEntry;

import com.selverix.amazingcreate.R;

import java.util.ArrayList;

/**
 * Lists the saved statuses, each with its picture and title.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {

    public final Context context;
    public final ArrayList fileList;

    public FileAdapter(Context context, ArrayList fileList) {
        this.context = context;
        this.fileList = fileList;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final TextView title;

        public Holder(View view) {
            super(view);
            preview = view.findViewById(R.id.preview);
            title = view.findViewById(R.id.title);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.file_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LinkEntry file = (LinkEntry) fileList.get(position);
        holder.title.setText(file.title);
        // decodeFile returns null for a missing or unreadable file, and setting null leaves the
        // row without a picture.
        holder.preview.setImageBitmap(BitmapFactory.decodeFile(file.subtitle));
    }

    @Override
    public int getItemCount() {
        // Reads the list's size on each call, so the count follows changes made to the shared
        // list.
        return fileList.size();
    }
}
