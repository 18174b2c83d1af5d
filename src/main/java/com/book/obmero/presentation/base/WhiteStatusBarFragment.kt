package com.book.obmero.presentation.base

/**
 * 흰색 Status Bar를 사용하는 프래그먼트를 표시하는 마커 인터페이스
 */
interface WhiteStatusBarFragment
