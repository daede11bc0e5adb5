package o

/**
 * The model a builder binding (BuilderBinding) holds.
 */
interface BuilderModel
