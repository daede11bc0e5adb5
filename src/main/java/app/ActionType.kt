package app

import o.Action

// The type name an action is dispatched by: every action model names its type in toString().
fun Action.actionType(): String = toString()
