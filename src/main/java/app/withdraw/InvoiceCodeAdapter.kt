/*
 * Lists invoice code strings, each row labelled with its position counted from 1. onBindViewHolder
 * pairs the position with the code, bind fills the row, and a tap passes only the code string to
 * the action.
 */
package app.withdraw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvatro.rabex.R
import app.databinding.ItemInvoiceCodeBinding

class InvoiceCodeAdapter(
  var codes: List<String>,
  private val action: (String) -> Unit
) : RecyclerView.Adapter<InvoiceCodeAdapter.InvoiceCodeViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceCodeViewHolder {
    val binding = ItemInvoiceCodeBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return InvoiceCodeViewHolder(binding)
  }

  override fun onBindViewHolder(holder: InvoiceCodeViewHolder, position: Int) {
    // Position 0 binds as (1, codes[0]), so the label numbering starts at 1.
    holder.bind(position + 1 to codes[position])
  }

  override fun getItemCount(): Int = codes.size

  inner class InvoiceCodeViewHolder(val view: ItemInvoiceCodeBinding) : RecyclerView.ViewHolder(view.root) {

    fun bind(item: Pair<Int, String>) {
      // An empty code shows "-" instead of a numbered label, but the empty string is still bound
      // and a tap still sends it to the action.
      if (item.second.isEmpty()) {
        view.codeText.text = "-"
      } else {
        view.codeText.text = String.format(
          view.root.context.getString(R.string.title_invoice_code_position),
          item.first
        )
      }
      view.code = item.second
      view.root.setOnClickListener { onItemClick(item, it) }
    }

    private fun onItemClick(item: Pair<Int, String>, view: View) {
      // The position number is used only for the label and never reaches the action.
      action.invoke(item.second)
    }
  }
}
