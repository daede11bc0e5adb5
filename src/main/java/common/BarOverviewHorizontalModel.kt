package common

// The horizontal bar overview chart element (AEChartBarOverviewHorizontal) under the name its presenter uses.
typealias BarOverviewHorizontalModel = o.FieldByFieldElement
