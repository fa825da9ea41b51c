package com.syremex.keyboard.sdk.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/** A row holding its data binding; each row is the lifecycle owner of its binding. */
abstract class BindingViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), LifecycleOwner
