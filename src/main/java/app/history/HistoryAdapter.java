/*
 * RecyclerView adapter for saved OCR history. Each row shows an OcrItem's source text, date and
 * decoded image, and gets two HistoryClickListener instances: kind 0 opens the details screen and
 * kind 1 asks to confirm deletion. The adapter's items list sets the row count and fills the rows,
 * while the listeners look items up in the HistoryData state's list by the same position. Both
 * lists must therefore hold the same entries in the same order.
 */
package app.history;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppUtils;

import app.model.OcrItem;

import com.teltator.italiandictionary.R;


import java.util.ArrayList;

import util.Checks;

public final class HistoryAdapter extends RecyclerView.Adapter {
   public final ArrayList items;
   public final HistoryData state;

   public HistoryAdapter(FragmentActivity fm, ArrayList items, HistoryData state) {

      this.items = items;
      this.state = state;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
      Object item = this.items.get(position);
      Checks.checkExpressionValueIsNotNull("get(...)", item);

      viewHolder.ocrText.setText(((OcrItem) item).sourceText);
      viewHolder.dateText.setText(((OcrItem) item).dateTime);

      String languageCode = AppUtils.languageCode;
      byte[] image = ((OcrItem) item).image;
      Checks.checkNotNullParameter("image", image);
      // The stored bytes are decoded on every bind; if decodeByteArray returns null,
      // setImageBitmap leaves the image view empty.
      Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
      viewHolder.imageView.setImageBitmap(bitmap);

      // The position is fixed at bind time. After a removal, notifyItemRangeChanged rebinds the
      // later rows so that their listeners get the new index.
      View.OnClickListener rowClick = new HistoryClickListener(this, position,0);
      viewHolder.rowLayout.setOnClickListener(rowClick);

      View.OnClickListener deleteClick =
              new HistoryClickListener(this, position,1);
      viewHolder.deleteLayout.setOnClickListener(deleteClick);

      viewHolder.imageView.setOnClickListener(new EmptyClickListener());



   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Checks.checkNotNullParameter("parent", parent);
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // attachToRoot is false because RecyclerView attaches the row view itself.
      View itemView = inflater.inflate(R.layout.customer_status_layout, parent, false);
      Checks.checkNotNull(itemView);

      HistoryViewHolder viewHolder = new HistoryViewHolder(itemView);
      return viewHolder;
   }

}
