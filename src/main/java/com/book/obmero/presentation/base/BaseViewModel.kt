package com.book.obmero.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.book.obmero.domain.navigation.Command
import com.book.obmero.domain.navigation.Screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseViewModel : ViewModel() {
    /**
     * LiveData keeps the last command, so an observer that attaches later gets it too.
     */
    private val _navigation = MutableLiveData<Command>()
    val navigation: LiveData<Command> get() = _navigation

    /**
     * 다음 화면으로 이동 (기본: 스택에 추가)
     */
    fun navigateTo(screen: Screen, clearBackStack: Boolean = false) {
        // setValue must run on the main thread, and observers get this command before the call
        // returns.
        _navigation.value = Command.AddFragment(screen, clearBackStack)
    }

    /**
     * 현재 화면을 다른 화면으로 교체
     */
    fun navigateReplace(screen: Screen) {
        _navigation.value = Command.ReplaceFragment(screen)
    }

    /**
     * 이전 화면으로 돌아가기
     */
    fun navigateBack() {
        _navigation.value = Command.Back
    }

    fun showSnackBar(message: String) {
        // postValue may be called from any thread. If it is called several times before the main
        // thread runs, observers get only the last value.
        _navigation.postValue(Command.ShowToast(message))
    }


    /**
     * ViewModelScope.launch를 간소화
     * ex) runCoroutine{
     *  // Suspend function
     * }
     */
    fun runCoroutine(dispatcher: CoroutineContext = EmptyCoroutineContext, action: suspend CoroutineScope.() -> Unit) {
        // The job is tied to viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch(context = dispatcher) {
            action()
        }
    }

    /**
     * Flow 수집을 간단하게 하기 위한 확장 함수
     * ex) flow.collectFlow { item ->
     *  // Handle the collected item
     * }
     */
    fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit): Job {
        // The returned Job lets the caller stop collecting early. Otherwise collection lasts until
        // the ViewModel is cleared.
        return viewModelScope.launch {
            this@collectFlow.collect(action)
        }
    }

    /** Same as [Flow.collectFlow], with the flow passed as an argument: collectFlow(flow) { item -> } */
    @JvmName("collectFlowOf")
    fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit): Job = flow.collectFlow(action)
}
