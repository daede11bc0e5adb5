package app

/**
 * One feature of the window's display, as app.WindowLayoutState lists them; no caller reads a member.
 */
interface DisplayFeatureInfo
