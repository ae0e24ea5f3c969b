/*
 * Shows image files as tappable rows, each with its picture loaded by Glide and a caption built
 * from the file's last-modified time. Lists are submitted from outside and diffed through
 * DiffCallBack. onBindViewHolder hands each File to its holder, and a tap passes that same File
 * back through onItemClicked.
 */
package com.elneren.antitheftapp.ui.activities.intruder_images.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elneren.antitheftapp.databinding.ItemImageBinding
import java.io.File
import java.text.SimpleDateFormat

class IntruderImagesAdapter(val context:Context,private val onItemClicked : (File) -> Unit) : ListAdapter<File,
        IntruderImagesAdapter.HistoryViewHolder>(DiffCallBack) {

    inner class HistoryViewHolder(private val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * lastModified gives epoch milliseconds and the adapter's formatter turns them into the
         * caption; a file that does not exist reports 0, so it shows the epoch start in the device
         * time zone.
         */
        fun bind(file:File) {
            binding.dateTime.text = simpleDateFormat.format(file.lastModified())

            Glide.with(binding.image).load(file).into(binding.image)

            binding.root.setOnClickListener{
                onItemClicked(file)
            }
        }
    }

    /**
     * Both checks use File equality, which compares paths, so a row is kept and not rebound when
     * the same path appears again, even if the file on disk changed.
     */
    object DiffCallBack : DiffUtil.ItemCallback<File>() {
        override fun areItemsTheSame(oldItem: File, newItem: File): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: File, newItem: File): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current)
    }
    /**
     * The pattern gives a 12-hour clock with an AM/PM marker, for example 03:05 PM. The formatter
     * uses the default locale, so the marker text follows the device setting.
     */
    private var simpleDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            ItemImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
