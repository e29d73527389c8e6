/*
 * Shows a short custom toast near the bottom centre of the screen. Its background comes from a
 * ToastType and its text comes from the caller.
 */
package app.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import app.databinding.ToastLayoutBinding

class ToastHelper(private val context: Context) {

    fun showToast(type: ToastType, text: String) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ToastLayoutBinding.inflate(inflater)
        // The type's drawable is applied as the message's background, not as a separate icon.
        binding.message.setBackgroundResource(type.background)
        binding.message.text = text
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = binding.root
        // The 100 is a vertical offset from the bottom edge in pixels, with no horizontal shift.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 100)
        toast.show()
    }

}
