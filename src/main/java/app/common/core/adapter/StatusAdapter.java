/*
 * Shows each status of a list as a card with its title, a picture decoded from the file at its
 * subtitle path, and a save button that copies that file. The adapter keeps a reference to the
 * caller's list, and each item is cast to LinkEntryDetailed when bound, so an item of another type
 * fails there.
 */
package app.common.core.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.data.LinkEntryDetailed;

import com.selverix.amazingcreate.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lists the statuses found on the device; each item can be saved into the "Status Saver" folder.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.Holder> {

    public final Context context;
    public final ArrayList<Object> statusList;

    public StatusAdapter(Context context, ArrayList<Object> statusList) {
        this.context = context;
        this.statusList = statusList;
    }

    /**
     * Finds the card's three views once, when the card is inflated, so binding a recycled card
     * reuses them.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final TextView title;
        public final Button save;

        public Holder(View view) {
            super(view);
            preview = view.findViewById(R.id.preview);
            title = view.findViewById(R.id.title);
            save = view.findViewById(R.id.save);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.status_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LinkEntryDetailed status = (LinkEntryDetailed) statusList.get(position);
        holder.title.setText(status.title);
        holder.preview.setImageBitmap(BitmapFactory.decodeFile(status.subtitle));
        // The listener captures this position's status, and binding a recycled card replaces it,
        // so a tap saves the status the card shows.
        holder.save.setOnClickListener(v -> save(status));
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    /**
     * Copies the status file (its path is the subtitle) into the "Status Saver" folder under its
     * own name (the description).
     */
    public void save(LinkEntryDetailed status) {
        // The folder is created if it is absent, and the copy takes its name from the status's
        // description.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Status Saver/");
        folder.mkdirs();
        try (InputStream in = new FileInputStream(status.subtitle);
             OutputStream out = new FileOutputStream(new File(folder, status.description))) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the file, which ends the loop, so a 20000-byte file is
            // copied as 8192, 8192 and 3616 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            Toast.makeText(context, "Saved to Status Saver", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // The try closes both streams before this message shows, whether opening, reading or
            // writing failed.
            Toast.makeText(context, "Could not save " + status.description, Toast.LENGTH_SHORT).show();
        }
    }
}
