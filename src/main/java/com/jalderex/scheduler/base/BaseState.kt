package com.jalderex.scheduler.base

/**
 * Parent of the screen states that a BaseViewModel posts.
 */
abstract class BaseState
