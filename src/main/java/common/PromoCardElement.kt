package common

// The promo card's model under the name its presenter takes it by.
typealias PromoCardElement = app.PromoCard
