/*
 * Shows every file from the app's external Pictures folder in a RecyclerView and opens an
 * ImageDialog for a tapped file. onCreate must build the adapter before loading files, since the
 * load writes into the lateinit adapter.
 */
package com.elneren.antitheftapp.ui.activities.intruder_images

import android.os.Bundle
import android.os.Environment
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.elneren.antitheftapp.databinding.ActivityIntruderImagesBinding
import com.elneren.antitheftapp.ui.activities.intruder_images.adapter.IntruderImagesAdapter
import com.elneren.antitheftapp.ui.activities.intruder_images.dialog.ImageDialog
import java.io.File

class IntruderImages : AppCompatActivity() {
    private lateinit var adapter: IntruderImagesAdapter
    private lateinit var binding: ActivityIntruderImagesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntruderImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAdapter()
        initAllImageFiles()
        clickListener()
    }

    private fun clickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initAllImageFiles() {

        // Both !! throw if external storage is unavailable or the listing fails; every entry,
        // subfolders included, is submitted once, so files added later appear only when the
        // activity is recreated.
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (dir.exists()) {
            Log.e("directory",dir.path)
            dir.listFiles()!!.let {
                adapter.submitList(it.toList())
            }
        }


    }

    private fun initAdapter() {
        adapter = IntruderImagesAdapter(this) {
            showImage(it)
        }
        binding.recyclerview.adapter=adapter
    }

    private fun showImage(file:File) {
        ImageDialog(this,file).show()
    }
}
