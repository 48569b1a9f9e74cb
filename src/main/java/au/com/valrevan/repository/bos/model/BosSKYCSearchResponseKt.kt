/*
 * Orders and filters the people of a KYC application. The primary person is found by the isPrimary
 * flag first, then by matching first name, last name and date of birth; if neither finds anyone,
 * an AppException is thrown. sortByRoles builds the base order that the joint-aware
 * filterDirectors then filters. filterShareholders and the single-applicant filterDirectors call
 * sortByName themselves. All functions return new lists and leave the receiver unchanged.
 */
@file:JvmName("BosSKYCSearchResponseKt")

package au.com.valrevan.repository.bos.model

import au.com.valrevan.repository.ntb.model.NtbApplication
import au.com.valrevan.repository.ntb.model.sortByNameAndIdType
import app.payment2.AppException
import app.payment2.equalsIgnoreCaseTrimmed

fun List<Person>.filterDirectors(applicant: SKYCPrimaryApplicant, jointApplicants: List<NtbApplication.Applicant>): List<Person> {

    // Keeps the order from sortByRoles, so the primary applicant stays first only if they hold a
    // director role; a null role list counts as no roles.
    val allDirectors = sortByRoles(applicant, jointApplicants).filter {
        it.roles?.any { roles -> roles.equals("director", ignoreCase = true) } ?: false
    }

    return allDirectors
}

fun List<Person>.filterShareholders(): List<Person> {

    // A shareholder qualifies with an ownershipTotal of at least SHAREHOLDER_CRITERIA and a
    // nonBeneficialOwnership that is absent or below it. Totals of 30 and 10 pass, 30 and 25 fail,
    // and a null total fails.
    var shareholders = filter {
        it.roles?.any { role -> role.equals("Shareholder", ignoreCase = true) } ?: false
    }.filter { person ->
        person.ownershipTotal != null && person.ownershipTotal!! >= SHAREHOLDER_CRITERIA
            && (person.nonBeneficialOwnership == null || person.nonBeneficialOwnership!! < SHAREHOLDER_CRITERIA)
    }

    shareholders = shareholders.sortByName()

    // Only the first shareholder in name order that is flagged isPrimary is moved to the front.
    val primaryShareholder = shareholders.firstOrNull { person ->
        person.isPrimary == true && person.roles?.any {
            it.equals("Shareholder", ignoreCase = true)
        } ?: false
    }

    val directors = shareholders.filter { person ->
        primaryShareholder != person && person.roles?.any {
            it.equals("Director", ignoreCase = true)
        } ?: false
    }

    // Result order: the primary shareholder, then shareholders who are also directors, then the
    // remaining shareholders, with each group keeping its name order.
    return mutableListOf<Person>().apply {
        if (primaryShareholder != null) {
            add(primaryShareholder)
        }
        addAll(directors)
        addAll(shareholders.filter { person ->
            primaryShareholder != person && directors.none { it == person }
        })
    }
}

fun List<Person>.filterDirectors(applicant: SKYCPrimaryApplicant): List<Person> {
    // Resolves the primary person the same way sortByRoles does; an empty receiver or no match
    // throws AppException.
    val primaryApplicant = firstOrNull { it.isPrimary == true }
        ?: firstOrNull {
            it.firstName.equalsIgnoreCaseTrimmed(applicant.firstName)
                && it.lastName.equalsIgnoreCaseTrimmed(applicant.lastName)
                && it.dob == applicant.dob
        }
        ?: throw AppException("Cannot find primary applicant in skyc application")

    val directors = filter { person ->
        primaryApplicant != person && person.roles?.any {
            it.equals("Director", ignoreCase = true)
        } ?: false
    }.sortByName()

    // The primary person heads the list even without a director role, followed by the other
    // directors in name order.
    return mutableListOf(primaryApplicant).apply {
        //primary applicant is always first in the list
        addAll(directors)
    }
}


// primary applicant first, then the matched joint applicants, then everyone else ranked by role
fun List<Person>.sortByRoles(applicant: SKYCPrimaryApplicant, jointApplicants: List<NtbApplication.Applicant>): List<Person> {
    val sortedPersons = mutableListOf<Person>()
    // get primary applicant
    val applicantInSkyc = firstOrNull { it.isPrimary == true } ?: firstOrNull {
        it.firstName.equalsIgnoreCaseTrimmed(applicant.firstName)
            && it.lastName.equalsIgnoreCaseTrimmed(applicant.lastName)
            && it.dob == applicant.dob
    } ?: throw AppException("Cannot find primary applicant in skyc application")

    // get joint applicant
    val joinApplicantsInSkyc = mutableListOf<Person>()
    // Matching follows the sorted order of the joint applicants, and any joint applicant with no
    // name and birth-date match in the receiver is skipped.
    val sortedJointApplicants = jointApplicants.sortByNameAndIdType()

    sortedJointApplicants.forEach { joint ->
        val secondaryApplicantInSkyc = firstOrNull { skycPerson ->
            joint.firstName.equalsIgnoreCaseTrimmed(skycPerson.firstName)
                && joint.lastName.equalsIgnoreCaseTrimmed(skycPerson.lastName)
                && joint.dob == skycPerson.dob
        }
        if (secondaryApplicantInSkyc != null) {
            joinApplicantsInSkyc.add(secondaryApplicantInSkyc)
        }
    }

    val others = filter { person ->
        person !in joinApplicantsInSkyc && applicantInSkyc != person
    }

    // Each role adjusts a base score of 10: Director subtracts 10, Shareholder adds 1, Secretary
    // adds 2, and other roles add nothing. A director and shareholder scores 1, a secretary alone
    // scores 12, and no roles scores 10; the final order comes from DirectorComparable.
    val rankedOthers = others.map { person ->
        var score = 10
        person.roles?.forEach { role ->
            if (role.equals("Director", ignoreCase = true)) {
                score -= 10
            } else if (role.equals("Shareholder", ignoreCase = true)) {
                score += 1
            } else if (role.equals("Secretary", ignoreCase = true)) {
                score += 2
            }
        }
        PersonAndFlag(person, score)
    }.sortedWith(object : Comparator<PersonAndFlag> {
            override fun compare(personAndFlag1: PersonAndFlag, personAndFlag2: PersonAndFlag): Int {
                return compareValues(DirectorComparable(personAndFlag1), DirectorComparable(personAndFlag2))
            }
        }).map { personAndFlag ->
            personAndFlag.person
        }

    sortedPersons.add(applicantInSkyc)
    sortedPersons.addAll(joinApplicantsInSkyc)
    sortedPersons.addAll(rankedOthers)

    return sortedPersons
}

/**
 * Copies only the name and birth date, which are the fields used to match the primary applicant.
 */
fun NtbApplication.Applicant.toSKYCPrimaryApplicant(): SKYCPrimaryApplicant {
    return SKYCPrimaryApplicant(
        firstName = firstName,
        lastName = lastName,
        dob = dob
    )
}

fun List<Person>.sortByName(): List<Person> {
    // compareValues puts a null fullName before any name, and lowercasing ignores case; equal
    // names keep their input order because sortedWith is stable.
    return sortedWith(object : Comparator<Person> {
        override fun compare(p1: Person, p2: Person): Int {
            return compareValues(p1.fullName?.lowercase(), p2.fullName?.lowercase())
        }
    })
}

/**
 * Minimum ownershipTotal for a listed shareholder, and the bound that nonBeneficialOwnership must
 * stay below.
 */
const val SHAREHOLDER_CRITERIA = 25.0
