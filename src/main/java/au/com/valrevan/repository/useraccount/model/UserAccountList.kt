/*
 * UserAccountList is an ArrayList of UserAccount whose overrides each pass straight to the
 * ArrayList method, giving a named concrete list type.
 */
package au.com.valrevan.repository.useraccount.model

class UserAccountList : ArrayList<UserAccount>() {
  override val size: Int
    get() = super.size

  override fun contains(item: UserAccount): Boolean = super.contains(item)

  override fun indexOf(item: UserAccount): Int = super.indexOf(item)

  override fun lastIndexOf(item: UserAccount): Int = super.lastIndexOf(item)

  override fun removeAt(index: Int): UserAccount = super.removeAt(index)

  override fun remove(item: UserAccount): Boolean = super.remove(item)
}
