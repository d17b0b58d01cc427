package app.quotes

import app.mention.MentionDaoHolder

/** The mention repository: the mention DAO that the view models' holders reach. */
class QuoteStore(@JvmField val mentionDao: MentionDaoHolder) {
    /** CallbackHolder's name for the same DAO. */
    val dao: MentionDaoHolder get() = mentionDao
}
