/*
 * Shows a list of strings in a RecyclerView and narrows it with a case-insensitive substring
 * search. items keeps the full list, while filteredItems is what binding, clicks and the item
 * count read. The Filter from getFilter works out matches in performFiltering and then swaps
 * filteredItems and refreshes the whole list in publishResults. Clicks report the string and its
 * position within the filtered list.
 */
package app.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import mx.gob.peltenia.R

class SearchAdapter (
    private var items: List<String>,
    private val listener: app.util.ItemClickListener)
    : RecyclerView.Adapter<SearchAdapter.ItemViewHolder>(), Filterable {

    /**
     * Starts as the full list, so every item shows before any filtering runs.
     */
    private var filteredItems: List<String> = items


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(filteredItems[position])
        holder.itemView.setOnClickListener {
            // position indexes filteredItems, not items, so it shifts whenever the filter changes.
            listener.onItemClick(filteredItems[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_search, parent, false)
        return ItemViewHolder(v)
    }

    override fun getFilter(): Filter? {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString = constraint.toString()
                // Worker thread: filteredItems changes only in publishResults, on the main thread.
                val filtered = if (charString.isEmpty()) {
                    items
                } else {
                    // Both sides are lowercased with Locale.ROOT, so the query "ana" matches both
                    // "Mariana" and "ANA". An empty query returns the full list.
                    items.filter {
                        it.lowercase(Locale.ROOT).contains(charString.lowercase(Locale.ROOT))
                    }
                }

                return FilterResults().apply { values = filtered }
            }
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The values are always the List<String> that performFiltering built.
                filteredItems = results?.values as List<String>
                notifyDataSetChanged()
            }
        }
    }
    override fun getItemCount(): Int = filteredItems.size


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.textItem)

        fun bind(item: String) {
            textView.text = item
        }
    }
}
