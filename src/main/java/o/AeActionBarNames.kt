package o

// An action bar's item: an entry like a server toolbar's, the action it offers.
typealias Angle = ActionLogicWrapper
