package com.syremex.keyboard.sdk.callbacks

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainViewModel
import com.syremex.keyboard.sdk.storage.UserDataStore
import com.syremex.keyboard.sdk.userdata.UserDataRepositoryImpl

suspend fun loadSuspend(viewModel: MainViewModel) {
    ((viewModel.userDataRepository as UserDataRepositoryImpl).dataSource as UserDataStore).clearFlag()
}
